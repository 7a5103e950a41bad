/*
 * Lists the file paths passed in the launching intent's "filesList" extra and, when a row is
 * tapped, asks the system to open that file as an Android package for installation. onCreate reads
 * the extra before initRV hands the same list to the adapter, so a position reported through
 * onRvItemClick indexes filesList directly. getUri picks the URI scheme by platform level.
 */
package com.example.smartswitch.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.smartswitch.adapters.ShowReceivedFilesAdapter
import com.example.smartswitch.databinding.ActivityShowReceivedFilesBinding
import com.example.smartswitch.interfaces.RVItemListener
import com.example.smartswitch.utils.Constants
import java.io.File

class ShowReceivedFilesActivity : AppCompatActivity(), RVItemListener {
    private var filesList: ArrayList<String> = ArrayList()
    private lateinit var adapter: ShowReceivedFilesAdapter
    private lateinit var binding: ActivityShowReceivedFilesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowReceivedFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is required: if the launching intent lacks "filesList", the !! throws here
        // before any UI is shown.
        filesList = intent.getStringArrayListExtra("filesList")!!
        initRV()
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun initRV() {
        // The activity is passed twice, once as the context and once as the RVItemListener that
        // receives row taps.
        adapter = ShowReceivedFilesAdapter(this,filesList,this)
        binding.rvFiles.layoutManager = LinearLayoutManager(this)
        binding.rvFiles.adapter = adapter
    }

    override fun onRvItemClick(position: Int) {
        val file = File(filesList[position])
        // A path that no longer exists is ignored silently, with nothing shown to the user.
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(
                getUri(file),
                "application/vnd.android.package-archive"
            )
            // NEW_TASK is needed because the intent is started from the application context rather
            // than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the receiving installer read the content URI produced by FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                applicationContext.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                Log.e("TAG", "Error in opening the file!")
            }
        }
    }
    private fun getUri(file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, Constants.FILE_PROVIDER_AUTHORITY, file)
        } else
            Uri.fromFile(file)
    }
}
