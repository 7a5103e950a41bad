package com.example.smartswitch.models

/**
 * A contacts account and whether it is ticked.
 */
class ContactsTypesModel(val accountName: String?, var isCheck: Boolean)
