/*
 * Browses folders under the external storage root as a list of files with selection toggles. A
 * folder tap or a back press changes currentPath and the stack in allPathsTraverse.
 * traverseThrough then lists that folder on the IO dispatcher and refills allFilesToShow on the
 * main thread. The adapter holds that same list object, so every refresh ends with
 * notifyDataSetChanged in setData. getFileInPath types each entry by its extension, and selection
 * state lives in each model's isSelected flag.
 */
package com.example.smartswitch.activities

import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.smartswitch.adapters.FileExplorerAdapter
import com.example.smartswitch.databinding.ActivityExlporeFilesBinding
import com.example.smartswitch.models.FileModelExplorer
import com.example.smartswitch.models.MyFileEnum
import com.example.smartswitch.utils.Constants
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreFilesActivity : AppCompatActivity() {

    lateinit var adapter: FileExplorerAdapter


    lateinit var binding: ActivityExlporeFilesBinding
    /**
     * Root of the browse; a back press here closes the screen instead of going up a level.
     */
    val mainPath = Environment.getExternalStorageDirectory().path
    var currentPath = Environment.getExternalStorageDirectory().path

    var allFilesToShow = arrayListOf<FileModelExplorer>()

    /**
     * Stack of visited folders, with the root at index 0 and the shown folder last; onItemClick
     * pushes onto it and onBackPressed pops from it.
     */
    var allPathsTraverse = arrayListOf<String>()

    var selectedItem = -99

    // The scan of the current folder; a newer one cancels it, so the last folder opened is shown
    private var scanJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExlporeFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvFiles.layoutManager = LinearLayoutManager(applicationContext)
        binding.tvPath.text = currentPath
        allPathsTraverse.add(currentPath)
        // This runs before adapter is assigned below, but the Main-dispatched block is queued
        // behind onCreate on the main thread, so setData finds the adapter set.
        traverseThrough()

        adapter = FileExplorerAdapter(allFilesToShow, applicationContext, object :PathClickInterface{
            override fun onItemClick(pos: Int, mPath: String) {
                // Directories push a new level and start a rescan; files and other entries only
                // show a toast.
                if (File(mPath).isDirectory){
                    Toast.makeText(applicationContext, "Folder", Toast.LENGTH_SHORT).show()
                    currentPath = mPath
                    binding.tvPath.text = currentPath
                    allPathsTraverse.add(currentPath)
                    traverseThrough()
                }else if (File(mPath).isFile){
                    Toast.makeText(applicationContext, "File", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(applicationContext, "Something else", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onRadioButtonClicked(pos: Int, mPath: String, selected: Boolean) {
                // Writes the flag into the shared list so it survives row rebinds, then redraws
                // every row.
                allFilesToShow[pos].isSelected = selected
                adapter.notifyDataSetChanged()
                when(selected){
                    false -> hideSelectedOption()
                    else -> showSelectedOption()
                }
            }
        })
        binding.rvFiles.adapter = adapter
    }

    private fun showSelectedOption() {
        Toast.makeText(applicationContext, "Show", Toast.LENGTH_SHORT).show()
    }

    private fun hideSelectedOption() {
        Toast.makeText(applicationContext, "Hide", Toast.LENGTH_SHORT).show()
    }

    // Lists the current folder on the IO dispatcher, then refreshes the list on the main thread.
    // The adapter holds allFilesToShow, so it is refilled in place there, not replaced.
    fun traverseThrough(){
        scanJob?.cancel()
        scanJob = CoroutineScope(Dispatchers.IO).launch {
            val files = getFileInPath()
            withContext(Dispatchers.Main){
                allFilesToShow.clear()
                allFilesToShow.addAll(files)
                setData()
            }
        }
    }

    internal fun setData() {
        adapter.notifyDataSetChanged()
        // Also reached when listFiles returned null, for example for an unreadable folder.
        if (allFilesToShow.size ==0){
            Toast.makeText(applicationContext, "no files", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getFileInPath(): ArrayList<FileModelExplorer> {
        // Filled off the main thread, apart from the list that the adapter reads.
        val found = arrayListOf<FileModelExplorer>()
        // Null when the path is not a readable directory, which leaves the result empty.
        val files: Array<File>? = File(currentPath).listFiles()
        if (files != null) {
            for (file in files) {
                if (file.exists()) {

                    // Takes the text after the last dot, lowercased, so '/sdcard/DCIM/Photo.JPG'
                    // gives 'jpg'. With no dot, lastIndexOf returns -1 and the whole path is kept,
                    // e.g. '/sdcard/music', which matches no list and falls to Document.
                    val fileExtension = file.path.substring(file.path.lastIndexOf(".") + 1)
                        .lowercase(Locale.ROOT)

                    // The lists are tried in this order and the first match wins; folders are
                    // typed the same way as files.
                    val type: MyFileEnum = when {
                        Constants.imagesExtensions.contains(fileExtension) -> {
                            MyFileEnum.Image
                        }
                        Constants.videosExtensions.contains(fileExtension) -> {
                            MyFileEnum.Video
                        }
                        Constants.audiosExtensions.contains(fileExtension) -> {
                            MyFileEnum.Audio
                        }
                        Constants.pdfsExtensions.contains(fileExtension) -> {
                            MyFileEnum.Pdf
                        }
                        Constants.zipsExtensions.contains(fileExtension) -> {
                            MyFileEnum.Zip
                        }
                        Constants.apksExtensions.contains(fileExtension) -> {
                            MyFileEnum.Apk
                        }
                        else -> {
                            MyFileEnum.Document
                        }
                    }
                    // Every entry starts unselected, so selections are lost on each rescan.
                    found.add(
                        FileModelExplorer(
                            file.path,
                            type,
                            false
                        )
                    )

                }
            }
        }
        return found
    }

    override fun onBackPressed() {
        // Closes the screen at the root, or when the stack holds only its first entry.
        if (currentPath == mainPath || allPathsTraverse.size == 1){
            finish()
        }else{
            // Drops the shown folder, so the new last entry is the folder visited before it.
            allPathsTraverse.removeLast()
            currentPath = allPathsTraverse[allPathsTraverse.size-1]
            binding.tvPath.text = currentPath
            traverseThrough()
        }
    }

    interface PathClickInterface{
        fun onItemClick(pos:Int, mPath:String)
        fun onRadioButtonClicked(pos:Int, mPath:String, selected: Boolean)
    }
}
