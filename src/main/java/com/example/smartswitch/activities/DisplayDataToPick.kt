/*
 * Lists one category of device content (images, videos, audio, apps or documents) picked by the
 * "dataToPick" intent extra, lets the user tick rows, and stores the choice in shared preferences
 * as JSON before returning RESULT_OK. onCreate restores earlier picks into selectedFilesList, and
 * the loaders use it to pre-tick matching rows in mArrayList, the list the adapter draws. Row taps
 * and the select-all radio change isSelected flags. proceed, which also runs on back, turns those
 * flags into filesToSaveList. saveSelectedFiles then calls checkSize, which writes this category's
 * total into a Constants field, and then serialises the list and finishes.
 */
package com.example.smartswitch.activities

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.smartswitch.adapters.DataDisplayAdapter
import com.example.smartswitch.databinding.ActivityDisplayDataToPickBinding
import com.example.smartswitch.interfaces.RVItemListener
import com.example.smartswitch.models.FileModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is also the adapter's RVItemListener, so row taps arrive in onRvItemClick with the
 * adapter position.
 */
class DisplayDataToPick : AppCompatActivity(), RVItemListener {
    private val TAG = javaClass.canonicalName
    /**
     * Holds rows for the current category only. The adapter is given this same list, so every
     * change here is followed by a notify call.
     */
    private val mArrayList = ArrayList<FileModel>()
    private lateinit var adapter: DataDisplayAdapter
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var dataToPick: String
    /**
     * Holds paths, or package names for apps, used to pre-tick rows. It starts with the entries of
     * every saved category, and proceed rebuilds it with this category alone.
     */
    private val selectedFilesList = ArrayList<String>()
    /**
     * This is the full set written back to preferences, covering every category and not just the
     * one on screen.
     */
    private var filesToSaveList = ArrayList<FileModel>()
    /**
     * Mirrors the select-all radio, which the click handler flips by hand instead of relying on
     * the button's own checked state.
     */
    private var isRadioChecked = false
    private lateinit var binding: ActivityDisplayDataToPickBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisplayDataToPickBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The template turns a missing extra into the text "null", which matches no branch below,
        // so the list stays empty.
        dataToPick = "${intent.getStringExtra("dataToPick")}"
        sharedPreferences = getSharedPreferences("Smart Switch", MODE_PRIVATE)
        editor = sharedPreferences.edit()

        // Must run before the loaders, because they call notifyDataSetChanged on the lateinit
        // adapter.
        initRV()

        // Runs before the loaders so that selectedFilesList is filled when they check each path.
        filesToSaveList = Utils.getSelectedFiles(sharedPreferences)
        for (i in 0 until filesToSaveList.size) {
            selectedFilesList.add(filesToSaveList[i].filePath)
        }

        // The media and document queries run on the main thread and fill the list before onCreate
        // returns. Apps load on an IO coroutine and appear row by row.
        when (dataToPick) {
            "Images" -> {
                getAllImages()
            }
            "Videos" -> {
                getAllVideos()
            }
            "Audios" -> {
                getAllAudios()
            }
            "Apps" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    getAllApps()
                }
            }
            "Files" -> {
                getAllFiles()
            }
        }

        binding.ivProceed.setOnClickListener {
            proceed()
        }

        // Sets every row to the new radio state and redraws the whole list. Single-row taps made
        // afterwards do not change isRadioChecked.
        binding.radioMain.setOnClickListener {
            if (isRadioChecked) {
                binding.radioMain.isChecked = false
                isRadioChecked = false
            } else {
                binding.radioMain.isChecked = true
                isRadioChecked = true
            }
            for (i in 0 until mArrayList.size) {
                mArrayList[i].isSelected = isRadioChecked
            }
            adapter.notifyDataSetChanged()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Rebuilds selectedFilesList from the rows' isSelected flags, skipping duplicate paths. This
     * category's saved entries are dropped from filesToSaveList and its ticked rows take their
     * place; the other categories' entries loaded from preferences stay.
     */
    private fun proceed() {
        selectedFilesList.clear()
        filesToSaveList.removeAll { it.fileType == dataToPick }
        for (i in 0 until mArrayList.size) {
            if (mArrayList[i].isSelected) {
                if (!selectedFilesList.contains(mArrayList[i].filePath)) {
                    selectedFilesList.add(mArrayList[i].filePath)
                    filesToSaveList.add(mArrayList[i])
                }
            }
        }
        // selectedFilesList was cleared above, so it is empty whenever no row of this category is
        // ticked, even if other categories have saved entries.
        if(selectedFilesList.isEmpty()){
            showEmptyListDialog()
        }else{
            saveSelectedFiles()
        }

    }

    private fun showEmptyListDialog() {
        // "No" only dismisses the dialog and leaves the user on the list. "Yes" saves
        // filesToSaveList with this category's entries removed, then finishes.
        val dialog = AlertDialog.Builder(this).apply {
            setMessage("No $dataToPick selected. Do you want to proceed?")
            setNegativeButton("No") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            setPositiveButton("Yes"){ dialogInterface, _ ->
                dialogInterface.dismiss()
                saveSelectedFiles()
            }
        }.create()
        dialog.show()
    }

    /**
     * The adapter gets this activity as both context and click listener, plus the shared
     * mArrayList.
     */
    private fun initRV() {
        adapter = DataDisplayAdapter(this, mArrayList, this)
        binding.rvDataToPick.layoutManager = LinearLayoutManager(this)
        binding.rvDataToPick.adapter = adapter
    }

    private fun getAllImages() {
        val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE
        )
        // No selection and no sort order are given, so every image in the external collection
        // comes back in the provider's default order.
        val cursor = contentResolver.query(
            collection,
            projection,
            null,
            null,
            null
        )
        cursor?.let {
            while (cursor.moveToNext()) {
                val name =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // A null SIZE column becomes "0", giving the row a size of 0.
                val size =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)) ?: "0"
                // fileType is set to the category name. proceed uses it to drop this category's
                // old entries, and checkSize uses it to tell apps apart.
                mArrayList.add(
                    FileModel(
                        name,
                        path,
                        size.toLong(),
                        dataToPick,
                        selectedFilesList.contains(path)
                    )
                )
            }
        }
        cursor?.close()
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs the same query and row mapping as getAllImages, against the video collection.
     */
    private fun getAllVideos() {
        val collection: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE
        )
        val cursor = contentResolver.query(
            collection,
            projection,
            null,
            null,
            null
        )
        cursor?.let {
            while (cursor.moveToNext()) {
                val name =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                val size =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)) ?: "0"
                mArrayList.add(
                    FileModel(
                        name,
                        path,
                        size.toLong(),
                        dataToPick,
                        selectedFilesList.contains(path)

                    )
                )
            }
        }
        cursor?.close()
        adapter.notifyDataSetChanged()
    }

    /**
     * Works like getAllImages, but each row is wrapped in a try, so a row whose columns fail to
     * read or whose size fails toLong is skipped and the loop goes on.
     */
    private fun getAllAudios() {
        val collection: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE
        )
        val cursor = contentResolver.query(
            collection,
            projection,
            null,
            null,
            null
        )
        cursor?.let {
            while (cursor.moveToNext()) {
                try {
                    val name =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    val size =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                            ?: "0"
                    mArrayList.add(
                        FileModel(
                            name,
                            path,
                            size.toLong(),
                            dataToPick,
                            selectedFilesList.contains(path)
                        )
                    )
                } catch (e: java.lang.Exception) {
                    //no-op
                }
            }
        }
        cursor?.close()
        adapter.notifyDataSetChanged()
    }

    /**
     * Called on the IO dispatcher from onCreate, so getInstalledApplications and loadLabel run off
     * the main thread while list changes are posted back to it.
     */
    private fun getAllApps() {
        val flags = PackageManager.GET_META_DATA or
                PackageManager.GET_SHARED_LIBRARY_FILES or
                // MATCH_UNINSTALLED_PACKAGES also lists packages that were uninstalled with their
                // data kept.
                PackageManager.MATCH_UNINSTALLED_PACKAGES
        val packages: MutableList<ApplicationInfo> = packageManager.getInstalledApplications(flags)
        for (applicationInfo in packages) {
            // FLAG_SYSTEM has the value 1, so this comparison skips apps flagged as system apps
            // and keeps the rest.
            if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1) {
                continue
            }
            Log.e(TAG, "getAllApps: $applicationInfo.loa")
            val label = applicationInfo.loadLabel(packageManager).toString()
            val packageName = applicationInfo.packageName
            // For apps, filePath holds the package name and the size is 0. checkSize reads the
            // real size from the APK. The row is added on the main thread, where the adapter
            // reads the list.
            runOnUiThread {
                mArrayList.add(
                    FileModel(
                        label,
                        packageName,
                        0L,
                        dataToPick,
                        selectedFilesList.contains(packageName)
                    )
                )
                // The whole list is redrawn once per app added.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun getAllFiles() {
        Log.e(TAG, "getAllFiles: ")
        // Queries the Files collection on the "external" volume, which covers files of every type
        // rather than one media kind.
        val collection: Uri =
            MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE
        )

        // Return only entries that are not media files.
        val selection = (MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE)

        val cursor = contentResolver.query(
            collection,
            projection,
            selection,
            null,
            null
        )

        cursor?.let {
            while (cursor.moveToNext()) {
                val name =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                val path =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val size =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                        ?: "0"
                // The extension match is case-sensitive: "report.pdf" is kept, while "REPORT.PDF"
                // and "notes.doc" are dropped.
                if (name != null) {
                    if (name.endsWith(".pdf") || name.endsWith(".txt") || name.endsWith(".docx") || name.endsWith(
                            ".xlsx"
                        )
                    ) {
                        mArrayList.add(
                            FileModel(
                                name,
                                path,
                                size.toLong(),
                                dataToPick,
                                selectedFilesList.contains(path)
                            )
                        )
                    }
                }
            }
        }
        cursor?.close()
        adapter.notifyDataSetChanged()
    }

    /**
     * Toggles one row. selectedFilesList is kept in step here, though proceed rebuilds it from the
     * flags anyway.
     */
    override fun onRvItemClick(position: Int) {
        if (mArrayList[position].isSelected) {
            mArrayList[position].isSelected = false
            selectedFilesList.remove(mArrayList[position].filePath)
        } else {
            mArrayList[position].isSelected = true
            selectedFilesList.add(mArrayList[position].filePath)
        }
        adapter.notifyItemChanged(position)
    }

    private fun saveSelectedFiles() {
        // checkSize runs first so the Constants size field is already set when the activity
        // finishes.
        checkSize()
        val gson = Gson()
        val json: String = gson.toJson(filesToSaveList)
        // Replaces the whole "selectedFiles" value with every category's entries. apply writes to
        // disk asynchronously.
        editor.putString("selectedFiles", json)
        editor.apply()
        // The Intent is empty: the caller gets only RESULT_OK, and the picked items live in
        // preferences.
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Totals this category's ticked rows in KB and formats the sum with Utils.convertIntoDataSize
     * into the matching Constants field. Only mArrayList is read, so the other categories' sizes
     * stay as they are.
     */
    private fun checkSize() {
        var sizeInKB = 0L
        for (i in 0 until mArrayList.size) {
            if (mArrayList[i].isSelected) {
                if (mArrayList[i].fileType != "Apps"){
                    // The division is done per file and truncates. Files of 1500 and 500 bytes add
                    // 1 + 0 = 1 KB, not 1.95.
                    sizeInKB += mArrayList[i].fileSize/1024
                }else{
                    // getApplicationInfo throws NameNotFoundException if the package was removed
                    // after the list was built; such an app adds nothing.
                    try {
                        val applicationInfo = packageManager.getApplicationInfo(mArrayList[i].filePath, 0)
                        val file = File(applicationInfo.sourceDir)
                        // Only the base APK at sourceDir is counted. File.length gives 0 when the
                        // file cannot be read.
                        sizeInKB += file.length()/1024
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                }
            }
        }
        // A category name outside these five sets no field.
        when (dataToPick) {
            "Images" -> {
                Constants.imagesSize = Utils.convertIntoDataSize(sizeInKB)
            }
            "Videos" -> {
                Constants.videosSize = Utils.convertIntoDataSize(sizeInKB)
            }
            "Audios" -> {
                Constants.audiosSize = Utils.convertIntoDataSize(sizeInKB)
            }
            "Apps" -> {
                Constants.appsSize = Utils.convertIntoDataSize(sizeInKB)
            }
            "Files" -> {
                Constants.filesSize = Utils.convertIntoDataSize(sizeInKB)
            }
        }

    }

    /**
     * Back never leaves directly. It runs proceed, which either saves the current ticks or shows
     * the empty-selection dialog, where "No" keeps the activity open.
     */
    override fun onBackPressed() {
        proceed()
    }

}
