/*
 * Forwards a wifi-change broadcast's context and intent, either of which may be null.
 */
package com.example.smartswitch.interfaces

import android.content.Context
import android.content.Intent

interface WifiChangeBroadcastListener {
    fun onWifiChangeBroadcastReceived(context: Context?, intent: Intent?)
}
