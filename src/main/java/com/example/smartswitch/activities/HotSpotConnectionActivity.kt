/*
 * Joins a Wi-Fi hotspot and opens a socket to its gateway, then hands that socket to SocketHandler
 * and moves on to DataPickerActivity. The SSID and password come either from a scanned QR code
 * parsed as JSON or from the manual fields, and are kept in the shared ssid and password fields
 * that buildWifiConfig reads. From there, connectToAccessPoint either sends the user to the system
 * Wi-Fi settings (Android O and later) or adds and enables the network itself. Between onStart and
 * onStop, network-state broadcasts pass through the nested receiver to
 * onWifiChangeBroadcastReceived. When the connected SSID matches, it binds the process to Wi-Fi
 * and, 3 s later, starts the ClientClass thread.
 */
package com.example.smartswitch.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.R
import com.example.smartswitch.ads.AdIds
import com.example.smartswitch.connection.SocketHandler
import com.example.smartswitch.databinding.ActivityHotSpotConnectionBinding
import com.example.smartswitch.interfaces.WifiChangeBroadcastListener
import com.example.smartswitch.models.HotSpotModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import me.dm7.barcodescanner.zxing.ZXingScannerView

class HotSpotConnectionActivity : AppCompatActivity(), ZXingScannerView.ResultHandler,
    WifiChangeBroadcastListener {
    private val TAG = HotSpotConnectionActivity::class.java.canonicalName
    /**
     * Set only by the dialog's OK button; after that the start button dials the gateway directly
     * instead of showing the dialog again.
     */
    private var isWifiSettingsOpen = false
    private lateinit var binding: ActivityHotSpotConnectionBinding
    private lateinit var deviceType: String
    private lateinit var ssid: String
    private lateinit var password: String
    private lateinit var wifiManager: WifiManager
    private lateinit var wifiStateChangeReceiver: WifiChangeBroadcastReceiver
    private lateinit var connectivityManager: ConnectivityManager
    // The client that dials the hotspot; only one connects at a time
    private var clientClass: ClientClass? = null

    /**
     * The receiver calls buildWifiConfig on any broadcast after onStart, possibly before a scan or
     * tap, so these lateinit fields must already hold a value or reading them would throw.
     */
    init {
        ssid = ""
        password = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotSpotConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kotlin's toString on a null String gives "null", so a missing extra falls into the else
        // branch below and is treated as the old phone.
        deviceType = intent.getStringExtra("deviceType").toString()
        wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        if (deviceType == "NEW") {

            binding.tvDeviceType.text = resources.getText(R.string.new_phone_1)
        } else {
            binding.tvDeviceType.text = resources.getText(R.string.old_phone_1)
            scanQRCode()
        }

        nativeAds()
        binding.tvConnectManually.setOnClickListener {
            binding.manualLayout.visibility = View.VISIBLE
            binding.tvConnectManually.visibility = View.GONE
            binding.qrCodeScanner.visibility = View.GONE
        }
        binding.btnStartClient.setOnClickListener {
            // The fields hold the scanned values, or what the user typed after connect manually
            ssid = binding.editTextSsid.text.toString()
            password = binding.editTextPassword.text.toString()
            if (isWifiSettingsOpen) {
                startClient()
            } else {
                connectToAccessPoint()
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Limits decoding to QR codes; results arrive in handleResult because onResume registers this
     * activity as the result handler.
     */
    private fun scanQRCode() {
        binding.qrCodeScanner.setFormats(listOf(BarcodeFormat.QR_CODE))
        binding.qrCodeScanner.setAutoFocus(true)
        binding.qrCodeScanner.setLaserColor(getColor(R.color.purple_200))
        binding.qrCodeScanner.setMaskColor(getColor(R.color.dark_purple))
    }

    private fun nativeAds() {
        // Ads load only when Utils.verifyAppInstallation returns true; the template view is shown
        // only once an ad has arrived.
        if (Utils.verifyAppInstallation(this)) {
            val adLoader = AdLoader.Builder(applicationContext, AdIds.getAdmobNativeId())
                .forNativeAd { unifiedNativeAd ->
                    val nativeTemplateStyle = NativeTemplateStyle.Builder().build()
                    binding.myTemplate.visibility = View.VISIBLE
                    binding.myTemplate.setStyles(nativeTemplateStyle)
                    binding.myTemplate.setNativeAd(unifiedNativeAd)
                }.build()
            adLoader.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    override fun handleResult(rawResult: Result?) {
        if (rawResult != null) {
            try {
                // The scanned QR text must be JSON for HotSpotModel. On any exception from parsing
                // or connecting the user is told and the scanner looks for a code again.
                val hotSpotModel: HotSpotModel = Gson().fromJson(rawResult.text, HotSpotModel::class.java)
                ssid = hotSpotModel.ssid
                password = hotSpotModel.password
                binding.editTextSsid.setText(ssid)
                binding.editTextPassword.setText(password)
                // The scanner is resumed only in the catch block, so after a code parses it stays
                // paused.
                connectToAccessPoint()
            } catch (e: Exception) {
                Utils.showToast(this, "Invalid QR code. Please scan again.")
                binding.qrCodeScanner.resumeCameraPreview(this)
            }
        }
    }

    private fun buildWifiConfig(): WifiConfiguration {
        val conf = WifiConfiguration()
        // WifiConfiguration expects the SSID and passphrase wrapped in double quotes.
        // WifiInfo.ssid reports a named network in the same quoted form, which lets
        // connectToAccessPoint and onWifiChangeBroadcastReceived compare the two directly.
        conf.SSID = String.format("\"%s\"", ssid)
        conf.preSharedKey = String.format("\"%s\"", password)
        conf.priority = 999999
        return conf
    }

    override fun onStart() {
        super.onStart()
        wifiStateChangeReceiver = WifiChangeBroadcastReceiver(this)
        registerReceiver(
            wifiStateChangeReceiver,
            IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(wifiStateChangeReceiver)
    }

    private fun connectToAccessPoint() {
        // From API 26 on, this branch does not join the network itself; it hides the scanner and
        // shows the manual fields, so the start button can be pressed after returning from
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.app_name)
            builder.setMessage("Can not connect!\nPlease connect manually.")
            builder.setPositiveButton("ok") { dialog, which ->
                isWifiSettingsOpen = true
                binding.qrCodeScanner.visibility = View.GONE
                binding.manualLayout.visibility = View.VISIBLE
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        } else {
            val wifiConfig: WifiConfiguration = buildWifiConfig()
            val targetSsid: String = wifiConfig.SSID
            // Both sides are in quoted form; if the device is already on the target network,
            // nothing is done here and the broadcast path takes over.
            if (wifiManager.connectionInfo.ssid != targetSsid) {
                val wifiId: Int = getIdForConfiguredNetwork(wifiConfig.SSID!!)
                var networkId = wifiId
                // -1 means no saved entry has this SSID, so a new one is added; reusing an
                // existing id avoids a duplicate saved entry.
                if (wifiId == -1) {
                    networkId = wifiManager.addNetwork(wifiConfig)
                }
                // enableNetwork with true also disables the other saved networks, so the reconnect
                // that follows goes to the hotspot.
                wifiManager.disconnect()
                val res = wifiManager.enableNetwork(networkId, true)
                wifiManager.reconnect()
                Log.e(TAG, "connectToAccessPoint: $res")
            }
        }

    }

    /**
     * Linear search of the saved networks by quoted SSID; returns -1 when there are none or none
     * match.
     */
    private fun getIdForConfiguredNetwork(targetSsid: String): Int {
        if (wifiManager.configuredNetworks != null) {
            for (wifiConfig in wifiManager.configuredNetworks) {
                if (wifiConfig.SSID == targetSsid) {
                    return wifiConfig.networkId
                }
            }
        }
        return -1
    }

    override fun onWifiChangeBroadcastReceived(context: Context?, intent: Intent?) {
        val wifiConfig: WifiConfiguration = buildWifiConfig()
        // The intent is asserted non-null; only a broadcast whose WifiInfo SSID equals the quoted
        // target leads on to binding.
        val wifiState = intent!!.getParcelableExtra<WifiInfo>(WifiManager.EXTRA_WIFI_INFO)
        if (wifiState != null) {
            if (wifiState.ssid != null) {
                val confSSID: String? = wifiState.ssid
                if (confSSID != null) {
                    if (confSSID == wifiConfig.SSID) {
                        bindProcessToNetwork()
                    }
                }
            }
        }
    }

    /**
     * Binds the process, so the client socket goes over the hotspot's network rather than the
     * default one. API 23 and later use the instance method; API 21 and 22 use the static one.
     * Each matching broadcast binds again and posts another delayed startClient; the guard in
     * startClient stops these from starting a second thread.
     */
    fun bindProcessToNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val connectedWifiNetwork = getNetworkObjectForCurrentWifiConnection()

            // With no Wi-Fi network listed yet, null leaves the process on the default network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.bindProcessToNetwork(connectedWifiNetwork)
            } else {
                ConnectivityManager.setProcessDefaultNetwork(connectedWifiNetwork)
            }

            // The gateway is read 3 s later. The receiver is registered without a handler, so the
            // wait is posted rather than slept, and the main thread goes on meanwhile.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    startClient()
                } catch (e: Exception) {
                    Log.e("TAG", "showQRCode: $e")
                }
            }, 3000)
        }
    }

    /**
     * Dials the hotspot's gateway. Repeated broadcasts or taps while a client still connects, or
     * once this screen closes, start no other.
     */
    private fun startClient() {
        // dhcpInfo.gateway holds the IPv4 address least significant byte first; for example
        // 0x012BA8C0 formats as 192.168.43.1. With no DHCP lease the value is 0, giving 0.0.0.0.
        val gatewayIp = android.text.format.Formatter
            .formatIpAddress(wifiManager.dhcpInfo.gateway)
        // A numeric address literal is parsed directly, with no DNS lookup.
        val inetAddress = InetAddress.getByName(gatewayIp)
        // A new thread is made only when none exists or the last one has ended; a finishing
        // activity starts none.
        if (clientClass?.isAlive != true && !isFinishing) {
            clientClass = ClientClass(inetAddress) //Connect from a server hotspot
            clientClass!!.start() //start client thread
        }
    }

    fun getNetworkObjectForCurrentWifiConnection(): Network? {
        // This returns the first network with Wi-Fi transport, or null when there is none. A
        // network that has just gone has no capabilities and is passed over.
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                return network
            }
        }
        return null
    }

    /**
     * A static nested class, so it holds only the listener it forwards to, not the activity
     * itself.
     */
    class WifiChangeBroadcastReceiver(private val listener: WifiChangeBroadcastListener) :
        BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            listener.onWifiChangeBroadcastReceived(context, intent)
        }

    }

    override fun onResume() {
        super.onResume()
        // The handler is set on every resume and the camera is stopped in onPause, so scanning
        // runs only while this screen is in the foreground.
        binding.qrCodeScanner.setResultHandler(this)
        binding.qrCodeScanner.startCamera()
    }

    override fun onPause() {
        super.onPause()
        binding.qrCodeScanner.stopCamera()
    }

    /**
     * An inner class so the thread can call startActivity and finish on this activity.
     */
    inner class ClientClass(address: InetAddress) : Thread() {
        var socket: Socket
        var hostAddress: String

        override fun run() {
            try {
                // Blocks this background thread for up to 300000 ms (five minutes) while waiting
                // for the server on Constants.PORT_USED.
                socket.connect(InetSocketAddress(hostAddress, Constants.PORT_USED), 300000)
                // The connected socket is shared through SocketHandler before DataPickerActivity
                // starts, so it is ready there.
                SocketHandler.setSocket(socket)

                val intent = Intent(applicationContext, DataPickerActivity::class.java).putExtra(
                    "Device Name",
                    "connectedDeviceName"
                )
                startActivity(intent)
                finish()

            } catch (e: Exception) {
                Log.e("abc", "Exception Client: " + e.message)
                // After a failure the thread ends and isAlive turns false, so a later startClient
                // can create a fresh client.
                socket.close()
            }
        }

        /**
         * Runs on the constructing thread; the socket stays unconnected until run.
         */
        init {
            socket = Socket()
            this.hostAddress = address.hostAddress
        }
    }

}
