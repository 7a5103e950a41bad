/*
 * Holds fixed request codes, a port number and lowercase extension lists per file category. Next
 * to them sit mutable size labels and file lists that any caller can read, replace or clear
 * through this single shared object.
 */
package com.example.smartswitch.utils

import com.example.smartswitch.models.FileModelExplorer

object Constants {
    const val PICK_DATA = 2211
    const val PERMISSION_REQUEST_CODE = 1122
    const val PORT_USED = 8080
    // The authority under which the manifest declares the app's FileProvider
    const val FILE_PROVIDER_AUTHORITY = "com.smartswitch.phoneclone.tranferdata.switchmobile.tranferfile.share.provider"

    /**
     * Process-wide mutable state: these lists, size labels and the file explorer's scan lists keep
     * their contents until something replaces or clears them.
     */
    var imagesList = ArrayList<String>()
    var videosList = ArrayList<String>()
    var audiosList = ArrayList<String>()
    /**
     * Each label starts in the same "<number> KB" form that Utils.convertIntoDataSize returns.
     */
    var imagesSize = "0 KB"
    var videosSize = "0 KB"
    var audiosSize = "0 KB"
    var filesSize = "0 KB"
    var appsSize = "0 KB"
    /**
     * Unlike the other labels, this one starts in bytes.
     */
    var contactsSize = "0 Bytes"

    /**
     * Entries are lowercase and carry no leading dot, so an extension has to be in that form to
     * match one of them.
     */
    val imagesExtensions = ArrayList<String>(listOf("jpg", "png", "tiff", "jpeg", "gif", "svg"))
    val videosExtensions = ArrayList<String>(listOf("mwv", "avi", "mkv", "mp4"))
    val audiosExtensions = ArrayList<String>(listOf("aif", "weba", "mid", "mp3", "ogg", "wav", "m4a"))
    val docsExtensions = ArrayList<String>(listOf("etf", "docx", "txt", "json", "xml", "ppt", "word"))
    val pdfsExtensions = ArrayList<String>(listOf("pdf"))
    val zipsExtensions = ArrayList<String>(listOf("rar", "zip"))
    val apksExtensions = ArrayList<String>(listOf("apk", "aab"))

    /**
     * Each list holds FileModelExplorer entries for one category, matching the extension lists
     * above.
     */
    var allImages = ArrayList<FileModelExplorer>()
    var allVideos = ArrayList<FileModelExplorer>()
    var allAudios = ArrayList<FileModelExplorer>()
    var allDocuments = ArrayList<FileModelExplorer>()
    var allPdfs = ArrayList<FileModelExplorer>()
    var allZips = ArrayList<FileModelExplorer>()
    var allApks = ArrayList<FileModelExplorer>()
    var allFilesToClean = ArrayList<FileModelExplorer>()
}
