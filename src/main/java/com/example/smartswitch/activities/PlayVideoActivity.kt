package com.example.smartswitch.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.OnScanCompletedListener
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.MediaController
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.example.smartswitch.databinding.ActivityPlayVideoBinding
import com.example.smartswitch.utils.Constants
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Random

/**
 * Plays the URI passed in the "path" extra, copies it to external storage and shares it.
 */
class PlayVideoActivity : AppCompatActivity() {
    private var mSeekPosition = 0
    private var position = 0
    private var mediaController: MediaController? = null
    lateinit var binding: ActivityPlayVideoBinding
    var isSaved=false
    var isShareUnlocked=false

    lateinit var videoPath : Uri
    var path = "null"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = ActivityPlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // extras!! throws when the intent has no extras; a missing "path" keeps the "null" marker.
        path = intent.extras!!.getString("path", path)
        if (path == "null")
        {
            finish()
        }
        videoPath = Uri.parse(path)
        if (mediaController == null) {
            mediaController = MediaController(this)
            // Set the videoView that acts as the anchor for the MediaController.
            mediaController!!.setAnchorView(binding.videoView)

            // Set MediaController for VideoView
            binding.videoView.setMediaController(mediaController)
        }
        try {
            binding.videoView.setVideoURI(videoPath)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
            e.printStackTrace()
        }
        binding.videoView.requestFocus()
        // Playback goes on from the position saved in onPause, and starts on its own only when
        // that is 0.
        binding.videoView.setOnPreparedListener { // When video Source is ready for playing
            binding.videoView.seekTo(mSeekPosition)
            if (mSeekPosition == 0) {
                binding.videoView.start()
            }

            // When video Screen change size.
            it.setOnVideoSizeChangedListener { mp, width, height -> // Re-Set the videoView that acts as the anchor for the MediaController
                mediaController!!.setAnchorView(binding.videoView)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoView!=null && binding.videoView.isPlaying)
        {
            // Saves the playback position before pausing.
            mSeekPosition = binding.videoView.currentPosition
            binding.videoView.pause()        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun shareMessenger(filePath:String) {
        // Sharing is allowed only after Save has been called at least once.
        if (isShareUnlocked) {
            try {
                val paths = arrayOf<String>(filePath)
                // The file is scanned first so that the callback gets a content URI to attach.
                MediaScannerConnection.scanFile(applicationContext, paths, null, OnScanCompletedListener { p, uri -> //Create a new Intent object
                    val shareIntent = Intent(Intent.ACTION_SEND)

                    //Set the MIME type
                    shareIntent.type = "video/*"

                    //Set the title
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video")

                    //Set the subtitle
                    shareIntent.putExtra(Intent.EXTRA_TITLE, "subtitle")

                    //Set the package

                    shareIntent.setPackage("com.facebook.orca")

                    //Attach the video
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                    //Launch the dialog
                    startActivity(Intent.createChooser(shareIntent, "sending"))
                })
            } catch (e: Exception) {
                Toast.makeText(getApplicationContext(), "Application not avaliable", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(getApplicationContext(), "First save this Video", Toast.LENGTH_LONG).show()
        }

    }
    @SuppressLint("SuspiciousIndentation")
    private fun shareWhatsapp(filePath:String) {
        if (isShareUnlocked) {
            try {
                val paths = arrayOf<String>(filePath)
                MediaScannerConnection.scanFile(getApplicationContext(), paths, null, { p, uri -> //Create a new Intent object
                    val shareIntent = Intent(Intent.ACTION_SEND)

                    //Set the MIME type
                    shareIntent.type = "video/*"

                    //Set the title
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video")

                    //Set the subtitle
                    shareIntent.putExtra(Intent.EXTRA_TITLE, "subtitle")

                    //Set the package
                    shareIntent.setPackage("com.whatsapp")

                    //Attach the video
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                    //Launch the dialog
                    startActivity(Intent.createChooser(shareIntent, "sending"))
                })
            } catch (e: Exception) {
                Toast.makeText(getApplicationContext(), "Application not avaliable", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(getApplicationContext(), "First save this Video", Toast.LENGTH_LONG).show()
        }

    }
    fun SendtoMessenger(view: View?)
    {
       shareMessenger(path)
    }
    fun SendtoWhatsapp(view: View?)
    {
        shareWhatsapp(path)
    }
    fun Save(view: View?) {
        var input: InputStream? = null
        var output: OutputStream? = null
        if (!isSaved) {
            // Folder under the external storage root, created if missing.
            val folder = File(Environment.getExternalStorageDirectory().toString() + File.separator + "Voice Changer Videos")
            folder.mkdirs()
            // Names run from Video-0.mp4 to Video-99.mp4; a name already taken gets the time
            // instead, so an earlier saved video is kept.
            val fileName = "Video-" + Random().nextInt(100) + ".mp4"
            val dest = File(folder, fileName).takeUnless { it.exists() } ?: File(folder, "Video-${System.currentTimeMillis()}.mp4")
            try {
                input = getContentResolver().openInputStream(videoPath)
                output = FileOutputStream(dest)
                val buffer = ByteArray(1024)
                var read: Int
                // read returns -1 at the end; only the bytes actually read go out, for example 300
                // from a final short chunk.
                while (input!!.read(buffer).also { read = it } != -1) {
                    output!!.write(buffer, 0, read)
                }
                input?.close()
                output?.flush()
                output?.close()
                // Set only after a full copy, so later calls skip the copy. Sharing is unlocked
                // then too, and from here on uses the saved file's path instead of the intent's URI.
                isSaved=true
                isShareUnlocked=true
                path = dest.getAbsolutePath()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // Closed also when the copy fails part way
                input?.close()
                output?.close()
            }
        }
        if (isSaved)
            Toast.makeText(getApplicationContext(), "Video saved!", Toast.LENGTH_SHORT).show() else
            Toast.makeText(getApplicationContext(), "Video could not be saved", Toast.LENGTH_SHORT).show()

    }

    fun shareVideo(view: View?) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        // path is the intent's file URI until Save replaces it with the saved file's path; either
        // file goes as a content URI that the app's FileProvider serves to the receiver.
        val videoUri =
            FileProvider.getUriForFile(this, Constants.FILE_PROVIDER_AUTHORITY, File(Uri.parse(path).path!!))
        sharingIntent.type = "video/*"
        sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(sharingIntent, "Share image using"))
    }
}
