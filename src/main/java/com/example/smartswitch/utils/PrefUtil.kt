package com.example.smartswitch.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's "Smart Switch" preferences, the same file that the pickers and the send screen use.
 */
class PrefUtil(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("Smart Switch", Context.MODE_PRIVATE)
}
