/*
 * Stateless helpers: showing a short toast, reading Gson-encoded lists back from
 * SharedPreferences, measuring a string list's serialized size, turning a kilobyte count into a
 * label and checking which installer package installed the app. Each method uses only its
 * arguments and holds no state between calls, so they can be called in any order.
 */
package com.example.smartswitch.utils

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.example.smartswitch.models.FileModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.lang.reflect.Type

object Utils {
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun getSelectedFiles(sharedPreferences: SharedPreferences): ArrayList<FileModel> {
        val listNew: ArrayList<FileModel> = ArrayList()
        // An absent key yields an empty list rather than null.
        if (sharedPreferences.contains("selectedFiles")) {
            val gson = Gson()
            val jsonPreferences: String = sharedPreferences.getString("selectedFiles", "")!!
            val type: Type = object : TypeToken<List<FileModel?>?>() {}.type
            val listOld: List<FileModel> = gson.fromJson<List<FileModel>>(jsonPreferences, type)
            // Copies into an ArrayList so the caller gets a mutable list of its own.
            for (i in listOld.indices) {
                listNew.add(listOld[i])
            }
        }
        return listNew
    }

    fun getSavedContactsType(sharedPreferences: SharedPreferences): ArrayList<String> {
        val gson = Gson()
        val json = sharedPreferences.getString("contactsTypeList", null)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // A missing key makes json null, which Gson turns into null, so the elvis operator returns
        // an empty list.
        return gson.fromJson(json, type) ?: ArrayList()
    }

    @Throws(IOException::class)
    fun getBytesFromList(list: ArrayList<String>): Long {
        val bos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(bos)
        oos.writeObject(list)
        oos.close()
        // Counts the bytes of Java serialization, stream header and class descriptor included, so
        // it is more than the characters alone.
        return bos.toByteArray().size.toLong()
    }

    // Input is in kilobytes
    fun convertIntoDataSize(totalSize: Long): String {
        var totalSize = totalSize.toInt()
        var size = totalSize.toString() + " KB"
        // Integer division drops remainders: 1536 gives "1 MB", and 2097152 gives 2048 and then "2
        // GB".
        if (totalSize >= 1024) {
            totalSize /= 1024
            size = totalSize.toString() + " MB"
            if (totalSize >= 1024) {
                totalSize /= 1024
                size = totalSize.toString() + " GB"
            }
        }
        return size
    }

    fun verifyAppInstallation(context: Context): Boolean {
        val installerPackageList: List<String> =
            listOf("com.android.vending", "com.google.android.feedback")
        val installerPackageName: String? =
            context.packageManager.getInstallerPackageName(context.packageName)
        // The result is true only when the installer is one of the two listed packages, and a null
        // installer gives false.
        return installerPackageName != null && installerPackageList.contains(installerPackageName)
    }
}
