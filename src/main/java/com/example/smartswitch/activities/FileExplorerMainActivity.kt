/*
 * Shows storage usage for shared external storage and how many files of each category it holds,
 * then lets the user open a category, the full file browser, or delete collected temp and log
 * files. onCreate fills the storage figures at once on the main thread, then mainFunction scans
 * the storage root on an IO coroutine. The scan sorts each file by extension into lists held in
 * Constants, and each added file posts a counter refresh to the UI thread. Other screens reach
 * those same shared lists, and Clean deletes the paths gathered in Constants.allFilesToClean. The
 * Internal tile only gets its click listener once the scan has finished.
 */
package com.example.smartswitch.activities

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.databinding.ActivityFileExplorerMainBinding
import com.example.smartswitch.models.FileModelExplorer
import com.example.smartswitch.models.MyFileEnum
import com.example.smartswitch.utils.Constants
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileExplorerMainActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any other method runs; every method here writes views through it, so
     * none may be called before inflation.
     */
    lateinit var binding: ActivityFileExplorerMainBinding
    val TAG = this::class.java.simpleName
    /**
     * The scan in getFiles starts from this root, while getStorage reads the same root path on its
     * own.
     */
    var mainPath = Environment.getExternalStorageDirectory().path

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileExplorerMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Storage figures come from StatFs synchronously, so they appear before the slower file
        // scan that mainFunction starts next.
        getStorage()
        mainFunction()

        // The Internal tile stays inert until mainFunction attaches its listener after the scan,
        // which also makes it clickable.
        binding.clInternal.isClickable = false
        // Each category tile passes its own dataType string to ShowFilesActivity; the files behind
        // it are the shared lists that getFiles fills.
        binding.clImage.setOnClickListener {
            val intent = Intent(applicationContext, ShowFilesActivity::class.java).putExtra("dataType","Images")
            startActivity(intent)
        }

        binding.clVideo.setOnClickListener {
            val intent = Intent(applicationContext, ShowFilesActivity::class.java).putExtra("dataType", "Videos")
            startActivity(intent)
        }

        binding.clAudio.setOnClickListener {
            val intent = Intent(applicationContext, ShowFilesActivity::class.java).putExtra("dataType", "Audios")
            startActivity(intent)
        }

        binding.clDocument.setOnClickListener {
            val intent = Intent(applicationContext, ShowFilesActivity::class.java).putExtra("dataType", "Documents")
            startActivity(intent)
        }

        binding.clPdf.setOnClickListener {
            val intent = Intent(applicationContext, ShowFilesActivity::class.java).putExtra("dataType", "Pdf")
            startActivity(intent)
        }

        binding.clZip.setOnClickListener {
            val intent = Intent(applicationContext, ShowFilesActivity::class.java).putExtra("dataType", "Zip")
            startActivity(intent)
        }

        binding.clApk.setOnClickListener {
            val intent = Intent(applicationContext, ShowFilesActivity::class.java).putExtra("dataType", "Apk")
            startActivity(intent)
        }

        binding.clClean.setOnClickListener {
            showDialogClean()

            // Deletion runs on IO; resetting the counter switches to Main because it writes a
            // view.
            CoroutineScope(Dispatchers.IO).launch {
                cleanTempFiles()
                withContext(Dispatchers.Main){
                    dismissDialogClean()
                }
            }
        }

    }

    private fun dismissDialogClean() {
        // Only the clean list is emptied; the same paths were also added to the category lists
        // during the scan and stay there with their counters unchanged.
        Constants.allFilesToClean.clear()
        binding.tvNumberClean.text = Constants.allFilesToClean.size.toString()

    }

    private fun cleanTempFiles() {
        if (Constants.allFilesToClean.isEmpty()) return
        for (model in Constants.allFilesToClean) {
            try {
                // The Boolean result of delete is ignored, and the per-file try lets one failing
                // file not stop the rest.
                File(model.mPath).delete()
            } catch (e: Exception) {
            }

        }
    }

    private fun showDialogClean() {
    }
    private fun mainFunction() {
        // The recursive scan runs off the main thread; the Main block runs only after getFiles
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            getFiles()

            withContext(Dispatchers.Main) {
                binding.clInternal.isClickable = true
                binding.clInternal.setOnClickListener {
                    val intent = Intent(applicationContext, ExploreFilesActivity::class.java)
                    startActivity(intent)
                }

            }
        }
    }

    /**
     * Clearing all eight shared lists first keeps a rescan from counting files twice. Only the
     * direct children of mainPath are checked for temp or log here; files inside subfolders go
     * through walkFolders, which skips that check.
     */
    private fun getFiles() {
        try {
            Constants.allImages.clear()
            Constants.allVideos.clear()
            Constants.allAudios.clear()
            Constants.allDocuments.clear()
            Constants.allPdfs.clear()
            Constants.allZips.clear()
            Constants.allApks.clear()
            Constants.allFilesToClean.clear()
            val currentDir = File(mainPath)
            val files = currentDir.listFiles() //current dir
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) walkFolders(file) else {
                        val mPath = file.path
                        // This is a plain substring test on the whole path, so a path such as
                        // /storage/x/catalog.pdf also matches.
                        if (mPath.contains("temp") || mPath.contains("log")) {
                            // The extension is the text after the last dot, so notes.txt gives
                            // txt; with no dot, lastIndexOf returns -1 and the whole path is used.
                            val indexVal = mPath.lastIndexOf(".")
                            val mExt = mPath.substring(indexVal + 1)
                            addFileInList(mPath, mExt)
                            // Temp and log files are also counted for Clean, which deletes them.
                            Constants.allFilesToClean.add(FileModelExplorer(mPath, MyFileEnum.Document, false))
                            setData()
                        } else {
                            val indexVal = mPath.lastIndexOf(".")
                            val mExt = mPath.substring(indexVal + 1)
                            addFileInList(mPath, mExt)
                        }

                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Called once per added file, so every match posts one UI refresh showing the counts so far.
     */
    private fun setData() {
        runOnUiThread{
            binding.tvNumberImage.text = Constants.allImages.size.toString()
            binding.tvNumberVideo.text = Constants.allVideos.size.toString()
            binding.tvNumberAudio.text = Constants.allAudios.size.toString()
            binding.tvNumberDocument.text = Constants.allDocuments.size.toString()
            binding.tvNumberPdf.text = Constants.allPdfs.size.toString()
            binding.tvNumberZip.text = Constants.allZips.size.toString()
            binding.tvNumberApk.text = Constants.allApks.size.toString()
            binding.tvNumberClean.text = Constants.allFilesToClean.size.toString()
        }


    }

    private fun walkFolders(currDir: File) {

        try {

            // The !! throws when listFiles returns null, as for an unreadable folder; the catch
            // below then skips that folder silently and the scan goes on with its siblings.
            val files = currDir.listFiles()!!
            for (file in files) {
                // Recursion goes one level deeper for each nested folder, so call depth follows
                // folder depth.
                if (file.isDirectory) walkFolders(file) else {
                    val path = file.path
                    val indexVal = path.lastIndexOf(".")
                    val extension = path.substring(indexVal + 1)
                    addFileInList(path, extension)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The sets are checked in a fixed order from images to apks, and the first one holding the
     * lowercased extension wins, so a file lands in at most one category.
     */
    private fun addFileInList(path: String, extension: String) {
        if (Constants.imagesExtensions.contains(extension.lowercase())) {
            Constants.allImages.add(FileModelExplorer(path, MyFileEnum.Image, false))
            setData()
        } else if (Constants.videosExtensions.contains(extension.lowercase())) {
            Constants.allVideos.add(FileModelExplorer(path, MyFileEnum.Video, false))
            setData()


        } else if (Constants.audiosExtensions.contains(extension.lowercase())) {
            Constants.allAudios.add(FileModelExplorer(path, MyFileEnum.Audio, false))
            setData()
        } else if (Constants.docsExtensions.contains(extension.lowercase())) {
            Constants.allDocuments.add(FileModelExplorer(path, MyFileEnum.Document, false))
            setData()
        } else if (Constants.pdfsExtensions.contains(extension.lowercase())) {
            Constants.allPdfs.add(FileModelExplorer(path, MyFileEnum.Pdf, false))
            setData()
        } else if (Constants.zipsExtensions.contains(extension.lowercase())) {
            Constants.allZips.add(FileModelExplorer(path, MyFileEnum.Zip, false))
            setData()
        } else if (Constants.apksExtensions.contains(extension.lowercase())) {
            Constants.allApks.add(FileModelExplorer(path, MyFileEnum.Apk, false))
            setData()
        }else {
            // Files with any other extension are only logged and stay out of every list.
            Log.e(TAG, "getFiles: Others: $extension.lowercase()" )
        }
    }
    private fun getStorage() {
        val internalStoragePath = Environment.getExternalStorageDirectory().path
        val stat = StatFs(internalStoragePath)

        // Converting to Long before multiplying keeps the byte count from overflowing Int on large
        // volumes.
        val totalStorage = stat.blockSize.toLong() * stat.blockCount
        val freeStorage = stat.blockSize.toLong() * stat.availableBlocks
        val usedStorage = totalStorage - freeStorage
        val units = arrayOf(
            "B",
            "KB",
            "MB",
            "GB",
            "TB"
        ) //Values for different memory denominations


        // The unit index is the whole part of log base 1024: 64 GiB is 2^36 bytes, giving 36/10 =
        // 3.6, which truncates to 3, so the text is 64 GB.
        val totalDigitGroups = (Math.log10(totalStorage.toDouble()) / Math.log10(1024.0)).toInt()
        var sizeTotalStorage: String
        // The guard matters because log10(0) is negative infinity, which would give a negative
        // index into units.
        if (totalStorage > 0) {
            // The pattern keeps at most one decimal and groups thousands, so 1.5 GiB is formatted
            // as 1.5 GB.
            sizeTotalStorage = DecimalFormat("#,##0.#").format(
                totalStorage / Math.pow(
                    1024.0,
                    totalDigitGroups.toDouble()
                )
            ) + " " + units[totalDigitGroups]
        } else {
            sizeTotalStorage = ""
        }


        val freeDigitGroups = (Math.log10(freeStorage.toDouble()) / Math.log10(1024.0)).toInt()
        var sizeFreeStorage: String
        if (freeStorage > 0) {
            sizeFreeStorage = DecimalFormat("#,##0.#").format(
                freeStorage / Math.pow(
                    1024.0,
                    freeDigitGroups.toDouble()
                )
            ) + " " + units[freeDigitGroups]
            // Integer division by 1024 cubed drops the fraction, so 15.9 GiB is logged as 15; this
            // value is only logged.
            val gb = freeStorage / 1073741824
            Log.d("abc", "Storage: $gb")
        } else {
            sizeFreeStorage = ""
        }


        val usedDigitGroups = (Math.log10(usedStorage.toDouble()) / Math.log10(1024.0)).toInt()
        var sizeStorageUsed: String
        if (usedStorage > 0) {
            sizeStorageUsed = DecimalFormat("#,##0.#").format(
                usedStorage / Math.pow(
                    1024.0,
                    usedDigitGroups.toDouble()
                )
            ) + " " + units[usedDigitGroups]
            val gb = usedStorage / 1073741824
            Log.d("abc", "Storage: $gb")
        } else {
            sizeStorageUsed = ""
        }

        // Share of used space in the total, compared in bytes
        val usedPercentage =
            100 - ((freeStorage.toDouble() / totalStorage * 100).toInt())

        // This is the free share shown as text, while usedPercentage drives both progress bars.
        // With 16 free of 64, freePercentage = 25 and usedPercentage = 75.
        val freePercentage =
            ((freeStorage.toDouble() / totalStorage * 100).toInt())


        // Spaces are removed so the labels read, for example, 12.5GB/64GB.
        sizeStorageUsed = sizeStorageUsed.replace(" ", "")
        sizeTotalStorage = sizeTotalStorage.replace(" ", "")
        sizeFreeStorage = sizeFreeStorage.replace(" ", "")
        // The free share is truncated before it is subtracted, so the used share rounds up: 16.7
        // percent free gives 16 and a used value of 84.
        binding.circularProgressIndicator.setProgress(usedPercentage)
        binding.progressInternalStorage.setProgress(usedPercentage)
        // Both storage labels show the same used/total text; the free size appears only in the
        // log.
        binding.tvStorageDisk.text = "$sizeStorageUsed/$sizeTotalStorage"
        binding.tvPercentage.text = "$freePercentage%"
        binding.tvStorage.text = "$sizeStorageUsed/$sizeTotalStorage"

        Log.e(
            "abc",
            "Available : $sizeFreeStorage...$sizeTotalStorage..... $sizeStorageUsed"
        )
    }
}
