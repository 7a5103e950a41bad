/*
 * Serializable transfer descriptor; the file length is carried as a String, not a number.
 */
package com.example.smartswitch.models

import java.io.Serializable

class FileToTransfer(val fileName: String, val filePath: String, val fileLength: String) : Serializable
