/*
 * Serializable file entry with a mutable selection flag; its type is a free-form string.
 */
package com.example.smartswitch.models

import java.io.Serializable

class FileModel(val fileName: String, val filePath: String, val fileSize: Long,
                val fileType: String, var isSelected: Boolean) : Serializable
