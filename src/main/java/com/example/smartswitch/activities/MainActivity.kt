/*
 * Lets the user pick Wi-Fi Direct or hotspot as the transfer method, but only once location is on,
 * and passes the "deviceType" extra on to the chosen connection screen. On creation it clears the
 * stored file selection and the size totals, may load a native ad, labels the device's role and
 * reads the location state. The location switch opens system settings with request code 100, and
 * onActivityResult reads the location state again when the user returns. Both transfer switches
 * depend on isLocationEnabled, which checkLocation sets, and each successful choice finishes this
 * activity.
 */
package com.example.smartswitch.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.R
import com.example.smartswitch.ads.AdIds
import com.example.smartswitch.databinding.ActivityMainBinding
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class MainActivity : AppCompatActivity()
{
    private val TAG = javaClass.canonicalName
    private lateinit var binding: ActivityMainBinding
    /**
     * Only checkLocation writes this flag, and both transfer switches read it before they
     * navigate.
     */
    private var isLocationEnabled: Boolean = false
    private lateinit var deviceType: String
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // clearing the previous selected data
        clearPreviousData()
        //Load native ads
        nativeAds()

        // receiving device type to decide which connection screen is opened
        deviceType = intent.getStringExtra("deviceType").toString()
        if(deviceType == "NEW")
            binding.tvDeviceType.text = resources.getString(R.string.new_phone_1)
        else
            binding.tvDeviceType.text = resources.getString(R.string.old_phone_1)

        // This runs before the user can touch any switch, so isLocationEnabled already reflects
        // the current providers when a listener fires.
        checkLocation()

        // The listener acts only when the switch turns on, so when startWifiDirect unchecks the
        // switch it does not trigger navigation again.
        binding.switchWifiDirect.setOnCheckedChangeListener { _, selectedOption ->
            if(selectedOption){
                // having the selection for wifi direct

                // check for location enabled
                startWifiDirect()
            }
        }

        binding.switchHotSpot.setOnCheckedChangeListener { _, selectedOption ->
            if(selectedOption){
                // having the selection for hotspot

                // check for location enabled
                startHotSpot()
            }
        }

        binding.switchLocation.setOnClickListener {

            // open location settings
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100)
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
    private fun nativeAds() {

        // The ad is requested only when Utils.verifyAppInstallation returns true; otherwise the
        // template keeps its layout visibility.
        if (Utils.verifyAppInstallation(this))
        {

            val adLoader = AdLoader.Builder(applicationContext, AdIds.getAdmobNativeId())
                .forNativeAd { unifiedNativeAd ->
                    val styles = NativeTemplateStyle.Builder().build()
                    val template: TemplateView = findViewById(R.id.my_template)
                    // The template is shown only after an ad has actually loaded.
                    template.visibility = View.VISIBLE
                    template.setStyles(styles)
                    template.setNativeAd(unifiedNativeAd)
                }
                .build()
            adLoader.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    private fun startWifiDirect()
    {
        if(isLocationEnabled){
            // start wifi direct connection
            val intent = Intent(this@MainActivity, WifiDirectActivity::class.java)
            intent.putExtra("deviceType", deviceType)
            startActivity(intent)
            finish()
        }
        else{
            // The switch is reset so that it doesn't look selected while no connection screen has
            // opened.
            binding.switchWifiDirect.isChecked = false
            Utils.showToast(this,"Please enable your location.")
        }
    }

    private fun startHotSpot(){
        if(isLocationEnabled)
        {
            // start hot spot connection based on device type
            if(deviceType == "NEW")
            {

                val intent = Intent(this, HotSpotNewPhoneConnectionActivity::class.java)
                intent.putExtra("deviceType", deviceType)
                startActivity(intent)
            }
            else
            {
                val intent = Intent(this, HotSpotConnectionActivity::class.java)
                intent.putExtra("deviceType", deviceType)
                startActivity(intent)
            }
            // Finishing here means the back button on the connection screen doesn't return to this
            // chooser.
            finish()
        }
        else{
            binding.switchHotSpot.isChecked = false
            Utils.showToast(this,"Please enable your location.")
        }
    }

    private fun checkLocation() {
        var gpsEnabled = false
        var networkEnabled = false

        val lm: LocationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each provider check swallows its exception, which leaves that provider counted as off.
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: java.lang.Exception) {
        }

        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: java.lang.Exception) {
        }

        // Location counts as enabled if either provider is on, but the switch shows only GPS. For
        // example, with GPS off and network on, isLocationEnabled is true while the switch stays
        // unchecked.
        if (!gpsEnabled && !networkEnabled) {
            binding.switchLocation.isChecked = gpsEnabled
            isLocationEnabled = false

        }
        else{
            binding.switchLocation.isChecked = gpsEnabled
            isLocationEnabled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 100){
            // check current location status
            checkLocation()
        }
    }

    private fun clearPreviousData(){
        sharedPreferences = getSharedPreferences("Smart Switch", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()

        // Only the "selectedFiles" key of the "Smart Switch" preferences is removed, and apply
        // writes the change asynchronously.
        editor.remove("selectedFiles")
        editor.apply()

        // The shared size totals go back to "0 KB" so a new transfer session doesn't show sizes
        // left over from an earlier one.
        Constants.imagesSize = "0 KB"
        Constants.videosSize = "0 KB"
        Constants.audiosSize = "0 KB"
        Constants.filesSize = "0 KB"
        Constants.appsSize = "0 KB"
    }
}
