/*
 * Serializable file entry like FileModel, but typed by MyFileEnum instead of a string.
 */
package com.example.smartswitch.models

import java.io.Serializable

class MyFileModel
    (val fileName: String, val filePath: String, val fileSize: Long, val fileType: MyFileEnum, var isSelected: Boolean):
    Serializable
