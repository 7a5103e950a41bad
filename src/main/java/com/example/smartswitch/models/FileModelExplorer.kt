/*
 * Explorer entry that holds a path, its MyFileEnum category and a selection state.
 */
package com.example.smartswitch.models

class FileModelExplorer(var mPath: String, var type: MyFileEnum, var isSelected: Boolean)
