package com.example.smartswitch.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.ads.AdIds
import com.example.smartswitch.connection.SocketHandler
import com.example.smartswitch.databinding.ActivityHotSpotNewPhoneConnectionBinding
import com.example.smartswitch.models.HotSpotModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.QRCreator
import com.example.smartswitch.utils.Utils
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.gson.Gson
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

class HotSpotNewPhoneConnectionActivity : AppCompatActivity() {

    /** HOTSPOT INITIALIZATION **/
    private lateinit var wifiManager: WifiManager
    private lateinit var binding: ActivityHotSpotNewPhoneConnectionBinding
    private var hotspotReservation: WifiManager.LocalOnlyHotspotReservation? = null

    private var ssid = ""
    private var password = ""
    // The server that listens on 8080 for this screen, and the main-thread handler that starts it
    private var serverClass: ServerClass? = null
    private val handler = Handler(Looper.getMainLooper())

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingInflatedId", "WifiManagerPotentialLeak")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotSpotNewPhoneConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)


        wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // startLocalOnlyHotspot exists only from API 26, so older devices take the reflective path
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            turnOnHotspot()
        }
        else{
            // Older devices: enable the hotspot through the hidden WifiManager API. The QR code is
            // shown only when the hotspot came on; an open network has no key.
            try {
                val getConfigMethod: Method = wifiManager.javaClass.getMethod("getWifiApConfiguration");
                val config = getConfigMethod.invoke(wifiManager) as WifiConfiguration
                val setEnabledMethod: Method = wifiManager.javaClass.getMethod("setWifiApEnabled",
                    WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
                val res = setEnabledMethod.invoke(wifiManager, config, true) as Boolean
                if (res) showQRCode(config.SSID, config.preSharedKey ?: "")
                else Utils.showToast(this, "Could not start the hotspot.")
            } catch (e: Exception) {
                Utils.showToast(this, "Could not start the hotspot.")
            }
        }
        binding.btnStartServer.setOnClickListener {
            startServer()
        }
        binding.tvConnectManually.setOnClickListener {
            binding.manualLayout.visibility = View.VISIBLE
            binding.tvConnectManually.visibility = View.GONE
            binding.ivQrCode.visibility = View.GONE
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }


    /** LOCAL-ONLY HOTSPOT START IN DEVICES WITH ANDROID 8.0 AND HIGHER **/
    @RequiresApi(Build.VERSION_CODES.O)
    fun turnOnHotspot() {
        try {
            wifiManager.startLocalOnlyHotspot(object : WifiManager.LocalOnlyHotspotCallback() {
                override fun onStarted(reservation: WifiManager.LocalOnlyHotspotReservation) {
                    super.onStarted(reservation)
                    // Kept so onBackPressed can close the reservation, which stops the local-only
                    // hotspot.
                    hotspotReservation = reservation
                    val connectionConfig = hotspotReservation!!.wifiConfiguration
                    showQRCode(connectionConfig!!.SSID, connectionConfig.preSharedKey)


                }

                override fun onStopped() {
                    super.onStopped()
                }

                override fun onFailed(reason: Int) {
                    super.onFailed(reason)
                    Utils.showToast(this@HotSpotNewPhoneConnectionActivity, "Could not start the hotspot.")
                }
            }, Handler())
        } catch (e: Exception) {
            Utils.showToast(this, "Could not start the hotspot.")
        }
    }

    /** Starts the server unless one still listens, which would hold port 8080 against it. */
    private fun startServer() {
        if (serverClass?.isAlive != true) {
            serverClass = ServerClass()
            serverClass!!.start()
        }
    }

    /** NATIVE AD RELATED FUNCTIONS **/
    private fun nativeAds() {
        val builder = AdLoader.Builder(applicationContext, AdIds.getAdmobNativeId())
        builder.forNativeAd { unifiedNativeAd ->
            val styles =
                NativeTemplateStyle.Builder().build()
            val template = binding.myTemplate
            template.visibility = View.VISIBLE
            template.setStyles(styles)
            template.setNativeAd(unifiedNativeAd)
        }
        val adLoader = builder.build()
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**  QR CODE GENERATION FUNCTION, THEN STARTS THE SERVER **/
    private fun showQRCode(ssid:String,password:String) {
        binding.tvSsid.text = "ssid: ${ssid}"
        binding.tvPassword.text = "password: $password"
        val hotspotModel = HotSpotModel(ssid, password)
        // The QR holds the SSID and password as HotSpotModel JSON, so the other phone parses the
        // same fields to join.
        val json = Gson().toJson(hotspotModel)

        val qrCode =  QRCreator.newInstance(this)
            .setContent(json)
            .setErrorCorrectionLevel(ErrorCorrectionLevel.Q)
            .setMargin(2)
            .getQRCode()
        binding.ivQrCode.setImageBitmap(qrCode)
        // The server starts 5 s after the QR code is shown, so the peer has the credentials before
        // it connects; the wait is posted, so the main thread goes on drawing meanwhile.
        handler.postDelayed({ startServer() }, 5000)
    }

    /** BACK PRESS **/
    override fun onBackPressed() {
        super.onBackPressed()
        // Closing the reservation shuts the local-only hotspot down; it is null when the pre-Oreo
        // path ran.
        hotspotReservation?.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving before a peer connects stops the pending start and frees port 8080 for the next
        // visit.
        handler.removeCallbacksAndMessages(null)
        serverClass?.serverSocket?.close()
    }


/** SERVER CLASS **/
inner class ServerClass : Thread() {
    var socket: Socket? = null
    var serverSocket: ServerSocket? = null
    override fun run() {
        try {
            // The other phone must connect to this port once it has joined the hotspot. Address
            // reuse is set before the port is bound, or it has no effect.
            serverSocket = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(Constants.PORT_USED)) }
            // Blocks this thread until one client connects; only that first connection is accepted
            // and handed on.
            socket = serverSocket!!.accept()
            Log.e("abc", "Server Socket: $socket")
            // The socket is parked in SocketHandler so ReceiveDataActivity can keep using it after
            // this activity finishes.
            SocketHandler.setSocket(socket!!)
            startActivity(
                Intent(
                    this@HotSpotNewPhoneConnectionActivity.applicationContext,
                    ReceiveDataActivity::class.java
                ).putExtra("Device Name", "connectedDeviceName")
            )
            // Finishing here means Back from the receive screen does not return to the QR screen.
            this@HotSpotNewPhoneConnectionActivity.finish()
        } catch (e: Exception) {
            Log.e("abc", "Exception server : " + e.message)
        } finally {
            // Only one connection is taken, so the port is freed for the next server
            serverSocket?.close()
        }
    }
}

}
