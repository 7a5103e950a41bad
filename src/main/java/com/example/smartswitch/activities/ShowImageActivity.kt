/*
 * Shows one image, loaded with Glide from the path in the "path" intent extra; if no path is
 * given, the string "null" is the default and triggers finish.
 */
package com.example.smartswitch.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.smartswitch.databinding.ActivityShowImageBinding

class ShowImageActivity : AppCompatActivity() {
    lateinit var binding:ActivityShowImageBinding
    var path = "null"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the activity starts without any extras.
        val data = intent.extras!!
        path = data.getString("path",path)
        if(path == "null"){
            finish()
        }
        Glide.with(this).load(path).into(binding.ivImage)
    }
}
