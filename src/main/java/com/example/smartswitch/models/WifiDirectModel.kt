/*
 * Pairs a Wi-Fi Direct device name with its connection status text.
 */
package com.example.smartswitch.models

class WifiDirectModel(val deviceName: String, val connectionStatus: String)
