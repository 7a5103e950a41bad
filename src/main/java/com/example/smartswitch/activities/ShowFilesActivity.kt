/*
 * Scans the external storage root recursively on an IO coroutine and sorts every file, by its
 * lowercased extension, into one of seven lists. It then shows the list that matches the
 * "dataType" extra in a three-column grid. A scanning dialog stays up until the scan has finished
 * (loaded) and a 3-second timer has fired (isTime), and whichever of the two happens second
 * dismisses it. Tapping a grid item opens a file dialog with open, share and delete actions, and
 * delete works on the same list object the adapter displays. While scanning, the dialog's counter
 * rises only for files of the displayed type.
 */
package com.example.smartswitch.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.example.smartswitch.R
import com.example.smartswitch.adapters.ShowFilesAdapter
import com.example.smartswitch.databinding.ActivityShowFilesBinding
import com.example.smartswitch.interfaces.ShowFileClicked
import com.example.smartswitch.models.MyFileEnum
import com.example.smartswitch.models.MyFileModel
import com.example.smartswitch.utils.Constants
import com.skyfishjy.library.RippleBackground

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowFilesActivity : AppCompatActivity() {
    lateinit var binding: ActivityShowFilesBinding
    val TAG = javaClass.simpleName

    /**
     * Default when no "dataType" extra arrives. It is also the title text, the key showAdapter
     * matches ("Images", "Videos", "Documents", "Pdf", "Zip", "Audios", anything else means APK),
     * and the folder name used when saving.
     */
    var dataType = "Images"
    lateinit var adapter: ShowFilesAdapter

    /**
     * Root directory that getFiles walks.
     */
    var mainPath: String = Environment.getExternalStorageDirectory().path
    /**
     * Counter shown in the scanning dialog. getFiles sets it to -1 so that its first "always"
     * update brings it to 0.
     */
    var scannedNum = 0
    /**
     * Filled by addFileInList on the IO thread, then handed to the adapter by reference. Removing
     * an entry here and calling notifyDataSetChanged is therefore enough to update the grid.
     */
    private var allImages = ArrayList<MyFileModel>()
    private var allVideos = ArrayList<MyFileModel>()
    private var allAudios = ArrayList<MyFileModel>()
    private var allDocuments = ArrayList<MyFileModel>()
    private var allPdfs = ArrayList<MyFileModel>()
    private var allZips = ArrayList<MyFileModel>()
    private var allApks = ArrayList<MyFileModel>()

    /**
     * Selects which list the file dialog and delete act on. showAdapter sets it from dataType
     * before any item can be tapped.
     */
    var fileEnum = MyFileEnum.Image
    var handler = Handler(Looper.getMainLooper())

    lateinit var fileDialog: Dialog

    /**
     * The two conditions for dismissing the scanning dialog. Both are set and checked only on the
     * main thread, so exactly one of the two checks sees both true.
     */
    var isTime = false
    var loaded = false

    lateinit var scanningJob: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extras the chain yields null, and Kotlin's nullable toString turns that into the
        // text "null", which showAdapter treats as the APK case.
        dataType = intent?.extras?.getString("dataType", dataType).toString()

        binding.tvTitle.text = dataType

        allImages.clear()

        binding.rvFiles.layoutManager = GridLayoutManager(applicationContext, 3)

        showScanningDialog()

        // Scanning runs on Dispatchers.IO, and everything that touches views is moved back to Main
        // below.
        scanningJob = CoroutineScope(Dispatchers.IO).launch {
            getFiles()

            withContext(Dispatchers.Main) {
                // Mirrors the timer callback in showScanningDialog. If the 3 seconds have already
                // passed, this is the call that dismisses the dialog; otherwise the timer does it
                // later.
                loaded = true

                if (loaded && (isTime)) {
                    dismissScanningDialog()
                }

                // Runs whether or not the dialog was dismissed, so the grid can fill behind the
                // dialog for the rest of the 3 seconds.
                showAdapter()
            }
        }

        scanningJob.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A scan still running when the screen goes touches none of its views afterwards
        scanningJob.cancel()
    }

    /**
     * Opens the file dialog only when pos is an index of the list for the current fileEnum. For
     * example, with 4 images, pos 4 or -1 is dropped. The else branch covers Apk.
     */
    private fun showDialogIfListed(fileModel: MyFileModel, pos: Int) {
        when (fileEnum) {
            MyFileEnum.Image -> {
                if (pos >= 0 && pos < allImages.size) {
                    showDialogClick(fileModel, pos)
                }
            }

            MyFileEnum.Video -> {
                if (pos >= 0 && pos < allVideos.size) {
                    showDialogClick(fileModel, pos)
                }
            }

            MyFileEnum.Audio -> {
                if (pos >= 0 && pos < allAudios.size) {
                    showDialogClick(fileModel, pos)
                }
            }

            MyFileEnum.Document -> {
                if (pos >= 0 && pos < allDocuments.size) {
                    showDialogClick(fileModel, pos)
                }
            }

            MyFileEnum.Pdf -> {
                if (pos >= 0 && pos < allPdfs.size) {
                    showDialogClick(fileModel, pos)
                }
            }

            MyFileEnum.Zip -> {
                if (pos >= 0 && pos < allZips.size) {
                    showDialogClick(fileModel, pos)
                }
            }

            else -> {
                if (pos >= 0 && pos < allApks.size) {
                    showDialogClick(fileModel, pos)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDialogClick(fileModel: MyFileModel, pos: Int) {
        // A new Dialog is built on each tap and the field is overwritten; the listeners below
        // capture this tap's fileModel.
        fileDialog = Dialog(this)
        fileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fileDialog.setCancelable(true)
        fileDialog.setContentView(R.layout.dialog_show_files)
        fileDialog.setOnKeyListener { di, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                di.dismiss()
            }
            false
        }

        val btnOpen = fileDialog.findViewById<TextView>(R.id.btnOpen)
        val ivIcon = fileDialog.findViewById<ImageView>(R.id.ivIcon)
        val btnSave = fileDialog.findViewById<TextView>(R.id.btnSave)
        // Save is hidden in every case; its listener is still attached further down.
        btnSave.visibility = View.GONE
        val btnShare = fileDialog.findViewById<TextView>(R.id.btnShare)
        val btnDelete = fileDialog.findViewById<TextView>(R.id.btnDelete)

        // Images and videos get a thumbnail that Glide loads from the file path. The other types
        // show the app icon instead.
        val resId = R.drawable.app_icon
        when (fileEnum) {
            MyFileEnum.Image -> {
                btnOpen.visibility = View.VISIBLE
                Glide.with(this).load(fileModel.filePath).into(ivIcon)
            }

            MyFileEnum.Video -> {
                btnOpen.visibility = View.VISIBLE
                Glide.with(this).load(fileModel.filePath).into(ivIcon)
            }

            MyFileEnum.Audio -> {
                btnOpen.visibility = View.GONE
                Glide.with(this).load(resId).into(ivIcon)
            }

            MyFileEnum.Document -> {
                btnOpen.visibility = View.GONE
                Glide.with(this).load(resId).into(ivIcon)
            }

            MyFileEnum.Pdf -> {
                btnOpen.visibility = View.GONE
                Glide.with(this).load(resId).into(ivIcon)
            }

            MyFileEnum.Zip -> {
                btnOpen.visibility = View.GONE
                Glide.with(this).load(resId).into(ivIcon)
            }

            else -> {
                Glide.with(this).load(resId).into(ivIcon)
            }
        }

        // Deletes the file from storage and removes the entry from the in-memory list. The
        // adapter holds this same list, so notifyDataSetChanged shows the removal.
        btnDelete.setOnClickListener {
            // Order here: dismiss, delete the file on disk, drop the entry from the matching list,
            // toggle the empty label, then refresh the grid.
            fileDialog.dismiss()
            File(fileModel.filePath).delete()

            when (fileEnum) {
                MyFileEnum.Image -> {
                    allImages.remove(fileModel)
                    checkForEmpty(allImages)
                }

                MyFileEnum.Video -> {
                    allVideos.remove(fileModel)
                    checkForEmpty(allVideos)
                }

                MyFileEnum.Audio -> {
                    allAudios.remove(fileModel)
                    checkForEmpty(allAudios)
                }

                MyFileEnum.Document -> {
                    allDocuments.remove(fileModel)
                    checkForEmpty(allDocuments)
                }

                MyFileEnum.Pdf -> {
                    allPdfs.remove(fileModel)
                    checkForEmpty(allPdfs)
                }

                MyFileEnum.Zip -> {
                    allZips.remove(fileModel)
                    checkForEmpty(allZips)
                }

                else -> {
                    allApks.remove(fileModel)
                    checkForEmpty(allApks)
                }
            }

            adapter.notifyDataSetChanged()
        }

        btnOpen.setOnClickListener {
            fileDialog.dismiss()

            // Only Image and Video reach an action. Audio passes this guard but falls into the
            // empty else, and its Open button is hidden anyway.
            if (!(fileEnum == MyFileEnum.Zip || fileEnum == MyFileEnum.Pdf
                        || fileEnum == MyFileEnum.Document || fileEnum == MyFileEnum.Apk)
            ) {
                when (fileEnum) {
                    MyFileEnum.Image -> {
                        startActivity(
                            Intent(
                                applicationContext,
                                ShowImageActivity::class.java
                            ).putExtra("path", fileModel.filePath)
                        )
                    }

                    MyFileEnum.Video -> {
                        startActivity(
                            Intent(
                                applicationContext,
                                PlayVideoActivity::class.java
                            ).putExtra("path", Uri.fromFile(File(fileModel.filePath)).toString())
                        )
                    }

                    else -> {
                    }
                }
            }
        }

        btnShare.setOnClickListener {
            Toast.makeText(applicationContext, "Share", Toast.LENGTH_SHORT).show()
            val sharingIntent = Intent(Intent.ACTION_SEND)
            // The file goes as a content URI that the app's FileProvider serves to the receiver,
            // typed by its extension.
            val file = File(fileModel.filePath)
            val fileUri = FileProvider.getUriForFile(this, Constants.FILE_PROVIDER_AUTHORITY, file)
            sharingIntent.type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT)) ?: "*/*"
            sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Lets the app chosen in the chooser read the content URI without needing storage
            // access of its own.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(sharingIntent, "Share selected file using"))
        }

        btnSave.setOnClickListener {
            // Takes everything after the last dot, e.g. "/a/b.jpg" gives "jpg". With no dot,
            // lastIndexOf returns -1 and the whole path is used.
            val extension = fileModel.filePath.substring(fileModel.filePath.lastIndexOf(".") + 1)

            val file = File(fileModel.filePath)
            val destFile = File(getPathToSaveFile(dataType, extension))

            saveFile(applicationContext, this, file, destFile)
        }

        fileDialog.show()
        fileDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        fileDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    //RecycleView
    private val onFileClick = object : ShowFileClicked {
        override fun onItemClick(fileModel: MyFileModel, pos: Int) {
            showDialogIfListed(fileModel, pos)
        }
    }

    /**
     * Creates the parent folders and the target file, then copies the whole source from position 0
     * through FileChannel.transferFrom. Both channels are closed in finally even when the copy
     * throws. Such an exception still propagates, so the toast and the media-scan broadcast are
     * skipped.
     */
    private fun saveFile(context: Context, activity: Activity, sourceFile: File, destFile: File) {
        if (!destFile.parentFile.exists())
            destFile.parentFile.mkdirs()

        if (!destFile.exists()) {
            destFile.createNewFile()
        }

        var source: FileChannel? = null
        var destination: FileChannel? = null
        try {
            source = FileInputStream(sourceFile).channel
            destination = FileOutputStream(destFile).channel
            destination.transferFrom(source, 0, source.size())

            Toast.makeText(context, "File Saved", Toast.LENGTH_SHORT).show()
        } finally {
            source?.close()
            destination?.close()
        }

        // On API 19 and later only the saved file is queued for media scanning; older versions get
        // a media-mounted broadcast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanIntent.data = Uri.fromFile(destFile)
            activity.sendBroadcast(scanIntent)
        } else {
            activity.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(destFile.path))
            )
        }

    }

    @Suppress("SameParameterValue")
    private fun getPathToSaveFile(folderName: String, extension: String): String {
        val file =
            File(Environment.getExternalStorageDirectory(), "/FileRecoveryTimeSquare/$folderName/")
        if (!file.exists()) {
            File("/sdcard/FileRecoveryTimeSquare/$folderName/").mkdirs()
        }
        val fileName = "${System.currentTimeMillis()}.$extension"

        return "${Environment.getExternalStorageDirectory()}/FileRecoveryTimeSquare/$folderName/$fileName"
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showAdapter() {
        Log.e(TAG, "showAdapter1: ${allImages.size}")
        Log.e(TAG, "showAdapter2: ${allVideos.size}")
        Log.e(TAG, "showAdapter3: ${allAudios.size}")
        Log.e(TAG, "showAdapter4: ${allDocuments.size}")
        Log.e(TAG, "showAdapter5: ${allPdfs.size}")
        Log.e(TAG, "showAdapter6: ${allZips.size}")
        Log.e(TAG, "showAdapter7: ${allApks.size}")

        // Each branch sets fileEnum together with the adapter's list, so later taps and deletes
        // index the same list the grid shows. An unmatched dataType, including "null", goes to
        // APKs.
        when (dataType) {
            "Images" -> {
                fileEnum = MyFileEnum.Image
                adapter = ShowFilesAdapter(applicationContext, allImages, onFileClick)
                binding.rvFiles.adapter = adapter
                adapter.notifyDataSetChanged()
                checkForEmpty(allImages)
            }

            "Videos" -> {
                fileEnum = MyFileEnum.Video
                adapter = ShowFilesAdapter(applicationContext, allVideos, onFileClick)
                binding.rvFiles.adapter = adapter
                adapter.notifyDataSetChanged()
                checkForEmpty(allVideos)
            }

            "Documents" -> {
                fileEnum = MyFileEnum.Document
                adapter = ShowFilesAdapter(applicationContext, allDocuments, onFileClick)
                binding.rvFiles.adapter = adapter
                adapter.notifyDataSetChanged()
                checkForEmpty(allDocuments)
            }

            "Pdf" -> {
                fileEnum = MyFileEnum.Pdf
                adapter = ShowFilesAdapter(applicationContext, allPdfs, onFileClick)
                binding.rvFiles.adapter = adapter
                adapter.notifyDataSetChanged()
                checkForEmpty(allPdfs)
            }

            "Zip" -> {
                fileEnum = MyFileEnum.Zip
                adapter = ShowFilesAdapter(applicationContext, allZips, onFileClick)
                binding.rvFiles.adapter = adapter
                adapter.notifyDataSetChanged()
                checkForEmpty(allZips)
            }

            "Audios" -> {
                fileEnum = MyFileEnum.Audio
                adapter = ShowFilesAdapter(applicationContext, allAudios, onFileClick)
                binding.rvFiles.adapter = adapter
                adapter.notifyDataSetChanged()
                checkForEmpty(allAudios)
            }

            else -> {
                fileEnum = MyFileEnum.Apk
                adapter = ShowFilesAdapter(applicationContext, allApks, onFileClick)
                binding.rvFiles.adapter = adapter
                adapter.notifyDataSetChanged()
                checkForEmpty(allApks)
            }
        }
    }

    /**
     * Shows the no-data label for an empty list and hides it otherwise. Called after the first
     * display and after every delete.
     */
    private fun checkForEmpty(allFiles: ArrayList<MyFileModel>) {
        if (allFiles.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showScanningDialog() {
        // Resetting both flags makes dismissal wait for this scan and this timer.
        loaded = false
        isTime = false

        // Kept in fields so that dismissScanningDialog and setTextInDialog, which is called from
        // the IO thread, can reach the dialog and its counter view.
        dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touching outside does not close the dialog, but the key listener below still dismisses
        // it on Back. Returning false lets the key event continue.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_scanning)
        dialog.setOnKeyListener { di, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                di.dismiss()
            }
            false
        }

        rippleBackground = dialog.findViewById(R.id.ripple)
        rippleBackground.startRippleAnimation()

        val tvScanning = dialog.findViewById<TextView>(R.id.textView2)
        tvScanning.text = "Scanning $dataType Please wait "
        tvScannedNum = dialog.findViewById(R.id.textView14)
        tvScannedNum.text = "Scanned $dataType: $scannedNum"

        dialog.show()

        // Gives the scanning dialog a minimum display time of 3000 ms.
        handler.postDelayed({
            isTime = true

            if (loaded && (isTime)) {
                dismissScanningDialog()
            }
        }, 3000)
    }

    @Suppress("DEPRECATION")
    private fun dismissScanningDialog() {
        try {
            // Errors from the animation stop are ignored so that the dialog dismissal below still
            // runs.
            rippleBackground.stopRippleAnimation()
        } catch (_: java.lang.Exception) {
        }

        try {
            // The dialog may already be gone after a Back press, hence the isShowing check before
            // dismissing.
            if (this::dialog.isInitialized) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        } catch (_: java.lang.Exception) {
        }
    }

    lateinit var dialog: Dialog
    lateinit var tvScannedNum: TextView
    lateinit var rippleBackground: RippleBackground

    private fun getFiles() {
        // The "always" call just below raises this to 0 before any file is counted.
        scannedNum = -1
        setTextInDialog("always")

        try {
            // Clears results from an earlier scan before walking again.
            allImages.clear()
            allVideos.clear()
            allAudios.clear()
            allDocuments.clear()
            allPdfs.clear()
            allZips.clear()

            // listFiles returns null when the root cannot be read, and the safe call then produces
            // no files. Any exception ends the scan silently and keeps whatever was collected so
            // far.
            val listFile = File(mainPath).listFiles()
            listFile?.forEach {
                if (it.isDirectory) {
                    walkFolders(it)
                } else {
                    val filePath = it.path
                    val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
                    addFileInList(filePath, extension)
                }
            }

        } catch (_: Exception) {
        }
    }

    /**
     * Depth-first recursion through subfolders. If a folder cannot be listed, the !! throws, the
     * catch here absorbs it, and only that folder's contents are skipped.
     */
    private fun walkFolders(currDir: File) {
        try {
            val listFile = currDir.listFiles()
            listFile!!.forEach {
                if (it.isDirectory) {
                    walkFolders(it)
                } else {
                    val filePath = it.path
                    val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
                    addFileInList(filePath, extension)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Checks the extension sets in a fixed order and the first match wins, so an extension found
     * in two sets lands in the earlier list. The size comes from File.length at the moment the
     * entry is added. Unmatched files are only logged.
     */
    private fun addFileInList(fileName: String, extension: String) {
        when {
            Constants.imagesExtensions.contains(extension.lowercase(Locale.ROOT)) -> {
                allImages.add(
                    MyFileModel(
                        fileName, fileName, File(fileName).length(),
                        MyFileEnum.Image, false
                    )
                )
                setTextInDialog("Images")
            }

            Constants.videosExtensions.contains(extension.lowercase(Locale.ROOT)) -> {
                allVideos.add(
                    MyFileModel(
                        fileName, fileName, File(fileName).length(),
                        MyFileEnum.Video, false
                    )
                )
                setTextInDialog("Videos")
            }

            Constants.audiosExtensions.contains(extension.lowercase(Locale.ROOT)) -> {
                allAudios.add(
                    MyFileModel(
                        fileName, fileName, File(fileName).length(),
                        MyFileEnum.Audio, false
                    )
                )
                setTextInDialog("Audios")
            }

            Constants.docsExtensions.contains(extension.lowercase(Locale.ROOT)) -> {
                allDocuments.add(
                    MyFileModel(
                        fileName, fileName, File(fileName).length(),
                        MyFileEnum.Document, false
                    )
                )
                setTextInDialog("Documents")
            }

            Constants.pdfsExtensions.contains(extension.lowercase(Locale.ROOT)) -> {
                allPdfs.add(
                    MyFileModel(
                        fileName, fileName, File(fileName).length(),
                        MyFileEnum.Pdf, false
                    )
                )
                setTextInDialog("Pdf")
            }

            Constants.zipsExtensions.contains(extension.lowercase(Locale.ROOT)) -> {
                allZips.add(
                    MyFileModel(
                        fileName, fileName, File(fileName).length(),
                        MyFileEnum.Zip, false
                    )
                )
                setTextInDialog("Zip")
            }

            Constants.apksExtensions.contains(extension.lowercase(Locale.ROOT)) -> {
                allApks.add(
                    MyFileModel(
                        fileName, fileName, File(fileName).length(),
                        MyFileEnum.Apk, false
                    )
                )

                setTextInDialog("Apk")
            }

            else -> {
                Log.e(TAG, "getFiles: Others: $extension.lowercase()")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTextInDialog(type: String) {
        if (type == "always" || dataType == type) {
            scannedNum++

            if (this::dialog.isInitialized) {
                if (dialog.isShowing) {
                    runOnUiThread {
                        tvScannedNum.text = "Scanned $dataType: $scannedNum"
                    }
                }
            }
        }

    }
}
