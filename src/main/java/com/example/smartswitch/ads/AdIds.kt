package com.example.smartswitch.ads

object AdIds {
    /**
     * Google's published sample native ad unit, which serves test ads only.
     */
    fun getAdmobNativeId(): String = "ca-app-pub-3940256099942544/2247696110"
}
