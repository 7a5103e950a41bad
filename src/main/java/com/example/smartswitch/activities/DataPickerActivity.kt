/*
 * Lets the user pick which kinds of data to send and then moves on to sending. Each category row
 * opens a picker screen, and all of them use the same request code. When a picker returns OK, the
 * current selection is reloaded from the "Smart Switch" preferences store. The send button only
 * moves on once that reloaded list is non-empty.
 */
package com.example.smartswitch.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.smartswitch.databinding.ActivityPickDataBinding
import com.example.smartswitch.models.FileModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils

class DataPickerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPickDataBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Starts empty and is replaced, not merged, on each successful pick result, so it always
     * mirrors whatever Utils.getSelectedFiles reads from preferences at that moment.
     */
    private var selectedFiles:ArrayList<FileModel> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("Smart Switch", MODE_PRIVATE)

        binding.layoutImages.setOnClickListener {
            moveToNextActivity("Images")
        }
        binding.layoutVideos.setOnClickListener {
            moveToNextActivity("Videos")
        }
        binding.layoutAudios.setOnClickListener {
            moveToNextActivity("Audios")
        }
        binding.layoutApps.setOnClickListener {
            moveToNextActivity("Apps")
        }
        binding.layoutContacts.setOnClickListener {
            startActivityForResult(Intent(this, PickContactsActivity::class.java),Constants.PICK_DATA)
        }
        binding.layoutFiles.setOnClickListener {
            moveToNextActivity("Files")
        }
        binding.ivSend.setOnClickListener {
            if(selectedFiles.isEmpty()){
                Utils.showToast(this, "No file selected!")
                return@setOnClickListener
            }

            // No extras are attached to this intent; finish() removes the picker from the back
            // stack, so Back from the send screen does not return here.
            startActivity(Intent(this, SendDataActivity::class.java))
            finish()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun moveToNextActivity(dataToPick: String) {
        // The category label goes in the "dataToPick" extra, so one picker activity serves images,
        // videos, audios, apps and files. The shared PICK_DATA request code means onActivityResult
        // cannot tell which category returned.
        startActivityForResult(Intent(this, DisplayDataToPick::class.java).putExtra("dataToPick", dataToPick),Constants.PICK_DATA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or non-OK result leaves the previous selection untouched, so backing out of
        // a picker never clears earlier choices.
        if(resultCode == RESULT_OK && requestCode == Constants.PICK_DATA){
           selectedFiles = Utils.getSelectedFiles(sharedPreferences)

        }
    }
}
