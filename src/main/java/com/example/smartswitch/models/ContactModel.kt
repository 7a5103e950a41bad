package com.example.smartswitch.models

import java.io.Serializable

/**
 * One phone number of a contact. It travels in an ArrayList over the transfer's object stream.
 */
class ContactModel(val name: String?, val number: String) : Serializable
