/*
 * Holds a hotspot's SSID and password as a plain pair.
 */
package com.example.smartswitch.models

class HotSpotModel(val ssid: String, val password: String)
