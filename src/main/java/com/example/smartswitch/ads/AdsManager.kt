package com.example.smartswitch.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds

/**
 * Starts the ads SDK and shows the interstitial between screens. No interstitial is loaded, so the
 * callback runs at once and the user goes on.
 */
class AdsManager private constructor() {

    fun initializeAds(context: Context) {
        MobileAds.initialize(context)
    }

    fun showAdMobInterstitial(context: Context, activity: Activity, callback: () -> Unit, placement: String) {
        callback()
    }

    companion object {
        private val instance = AdsManager()

        fun getInstance(): AdsManager = instance
    }
}
