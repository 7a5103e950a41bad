/*
 * Runs the connection screens end to end under Robolectric with real loopback sockets on port
 * 8080. Two shadows stand in for the local-only hotspot and for Wi-Fi Direct peer discovery,
 * keeping their state in companion objects that reset clears before each test. Each test launches
 * a screen and feeds it system events such as the hotspot callback, a DHCP gateway or P2P
 * broadcasts. It then either dials the app's server or listens as the other phone itself, and
 * finally checks which activity started next and which socket was left in SocketHandler. Every
 * socket passed to keep is closed after the test, so the port is free again.
 */
package com.example.smartswitch

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.SoftApConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.smartswitch.activities.DataPickerActivity
import com.example.smartswitch.activities.HotSpotConnectionActivity
import com.example.smartswitch.activities.HotSpotNewPhoneConnectionActivity
import com.example.smartswitch.activities.ReceiveDataActivity
import com.example.smartswitch.activities.WifiDirectActivity
import com.example.smartswitch.connection.ServerClass
import com.example.smartswitch.connection.SocketHandler
import com.example.smartswitch.models.HotSpotModel
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import org.robolectric.shadows.ShadowWifiP2pManager

/** Plays Android's part for the local-only hotspot, which Robolectric does not: it keeps the callback. */
@Implements(WifiManager::class)
class HotspotShadow : ShadowWifiManager() {
    companion object {
        /**
         * Static, so a test can pick up the callback that the screen registered and fire onStarted
         * itself; it is null until a screen asks for a hotspot.
         */
        var callback: WifiManager.LocalOnlyHotspotCallback? = null
    }

    @Implementation
    fun startLocalOnlyHotspot(callback: WifiManager.LocalOnlyHotspotCallback, handler: Handler?) {
        HotspotShadow.callback = callback
    }
}

/** Plays Android's part for peer discovery, which Robolectric does not. */
@Implements(WifiP2pManager::class)
class PeersShadow : ShadowWifiP2pManager() {
    companion object {
        /**
         * peers is what every requestPeers reports, discovering records that discoverPeers ran,
         * and channel is the last channel handed out, which formGroup needs.
         */
        var peers = ArrayList<WifiP2pDevice>()
        var discovering = false
        var channel: WifiP2pManager.Channel? = null
    }

    /**
     * Delegates to Robolectric's own shadow, so the channel works with setConnectionInfo, and
     * stores it.
     */
    @Implementation
    override fun initialize(context: Context, looper: Looper, listener: WifiP2pManager.ChannelListener?): WifiP2pManager.Channel =
        super.initialize(context, looper, listener).also { channel = it }

    @Implementation
    fun discoverPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ActionListener) {
        discovering = true
        // Succeeds at once, so the screen's success path runs inside the click.
        listener.onSuccess()
    }

    @Implementation
    fun requestPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.PeerListListener) {
        // Answers synchronously with the current peers.
        listener.onPeersAvailable(WifiP2pDeviceList(peers))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HotspotShadow::class, PeersShadow::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectionTest {
    private val open = ArrayList<AutoCloseable>()

    @Before
    fun reset() {
        // Otherwise companion state would carry one test's callback or peers into the next test.
        HotspotShadow.callback = null
        PeersShadow.peers = ArrayList()
        PeersShadow.discovering = false
    }

    @After
    fun closeSockets() = open.forEach { it.close() }

    /**
     * Returns its argument, so a socket can be created and registered in one expression.
     */
    private fun <T : AutoCloseable> keep(closeable: T): T = closeable.also { open.add(it) }

    /** Waits for the app's server thread to listen on 8080, so the test can close it afterwards. */
    private fun awaitAppServer() {
        waitUntil {
            // Searches all live threads for either server type used by the app; keep runs only for
            // the server socket that ends the search, so a successful wait registers it once and
            // closeSockets closes it even if the app does not.
            Thread.getAllStackTraces().keys.any { thread ->
                val server = when (thread) {
                    is ServerClass -> thread.serverSocket
                    is HotSpotNewPhoneConnectionActivity.ServerClass -> thread.serverSocket
                    else -> null
                }
                server?.also { keep(it) } != null
            }
        }
    }

    private fun connectToAppServer(): Socket {
        awaitAppServer()
        return keep(Socket(InetAddress.getLoopbackAddress(), 8080))
    }

    /** Waits until no app server holds port 8080, so that the next server can listen there. */
    private fun awaitPortFree() = waitUntil { runCatching { ServerSocket(8080).close() }.isSuccess }

    /**
     * nanoTime counts nanoseconds, so a gap of 1_500_000_000 gives 1.5 seconds.
     */
    private fun secondsSince(start: Long) = (System.nanoTime() - start) / 1e9

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // QRCodeReader throws NotFoundException when it finds no code, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun newPhoneShowsTheHotspotAsQrCodeAndServesTheOldPhone() {
        val controller = launch(HotSpotNewPhoneConnectionActivity::class.java, Intent().putExtra("deviceType", "NEW"))
        val activity = controller.get()
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val config = SoftApConfiguration.Builder().setSsid("DIRECT-hotspot")
            .setPassphrase("secret123", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build()
        val reservation = wifiManager.LocalOnlyHotspotReservation(config)
        // The assertions compare against the SSID as the reservation reports it, not against the
        // raw builder string.
        val shown = reservation.wifiConfiguration!!
        val start = System.nanoTime()
        // Stands in for the system announcing that the hotspot is up; the screen reacts inside
        // this call.
        HotspotShadow.callback!!.onStarted(reservation)
        // The QR code is drawn at once; the server listens 5 s later, without holding up the main thread.
        assertTrue(secondsSince(start) < 2)

        assertEquals("ssid: ${shown.SSID}", activity.findViewById<TextView>(R.id.tv_ssid).text)
        assertEquals("password: secret123", activity.findViewById<TextView>(R.id.tv_password).text)
        val qr = (activity.findViewById<ImageView>(R.id.iv_qr_code).drawable as BitmapDrawable).bitmap
        // The QR payload must be exactly the Gson JSON of the SSID and password, the same form the
        // old phone's scan test feeds in.
        assertEquals(Gson().toJson(HotSpotModel(shown.SSID, "secret123")), decode(qr))

        // Moves simulated time past the server's 5 s delay.
        idle(5000)
        val oldPhone = connectToAppServer()
        waitUntil { activity.isFinishing }
        assertEquals(ReceiveDataActivity::class.java.name, started(activity)!!.component!!.className)
        // The app keeps the accepted socket, whose remote port is this client's local port.
        assertEquals(oldPhone.localPort, SocketHandler.getSocket()!!.port)
    }

    @Test
    fun newPhoneConnectManuallyShowsTheManualLayoutAndStartServerServes() {
        val activity = launch(HotSpotNewPhoneConnectionActivity::class.java).get()
        activity.findViewById<TextView>(R.id.tv_connect_manually).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.manual_layout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_qr_code).visibility)
        activity.findViewById<Button>(R.id.btn_start_server).performClick()
        connectToAppServer()
        waitUntil { activity.isFinishing }
        assertEquals(ReceiveDataActivity::class.java.name, started(activity)!!.component!!.className)
        // The next test needs port 8080, so this waits for the app's server to close after the
        // handoff.
        awaitPortFree()
    }

    @Test
    fun newPhoneFreesThePortWhenLeftBeforeAPeerConnects() {
        val controller = launch(HotSpotNewPhoneConnectionActivity::class.java)
        controller.get().findViewById<Button>(R.id.btn_start_server).performClick()
        awaitAppServer()
        // The screen is left before anyone dials; the wait below passes only once that releases
        // 8080.
        controller.pause().stop().destroy()
        awaitPortFree()
    }

    private fun launchOldPhone(): HotSpotConnectionActivity =
        launch(HotSpotConnectionActivity::class.java, Intent().putExtra("deviceType", "OLD")).get()

    @Test
    fun oldPhoneScansTheQrCodeThenConnectsToTheGateway() {
        val activity = launchOldPhone()
        val json = Gson().toJson(HotSpotModel("DIRECT-hotspot", "secret123"))
        // The scan result is handed in directly, as if the camera had decoded it.
        activity.handleResult(Result(json, null, null, BarcodeFormat.QR_CODE))
        assertEquals("DIRECT-hotspot", activity.findViewById<EditText>(R.id.editText_ssid).text.toString())
        assertEquals("secret123", activity.findViewById<EditText>(R.id.editText_password).text.toString())

        val dialog = latestAlert()
        assertEquals("Can not connect!\nPlease connect manually.", shadowOf(dialog).message.toString())
        dialog.click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started(activity)!!.action)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.manual_layout).visibility)

        // The host's DHCP answer names this machine's loopback address as the hotspot's gateway.
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // DhcpInfo stores IPv4 addresses lowest byte first: 0x7F, 0x00, 0x00, 0x01 read as
        // 127.0.0.1.
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007F })
        // The test plays the new phone by listening on 8080 itself before the client dials.
        val newPhone = keep(ServerSocket(8080))
        activity.findViewById<Button>(R.id.btn_start_client).performClick()
        val accepted = keep(newPhone.accept())
        waitUntil { activity.isFinishing }
        assertEquals(DataPickerActivity::class.java.name, started(activity)!!.component!!.className)
        // The app's socket is the dialing end, so its local port matches the accepted socket's
        // remote port.
        assertEquals(accepted.port, SocketHandler.getSocket()!!.localPort)
    }

    @Test
    fun oldPhoneIgnoresAScanThatIsNotTheHotspot() {
        val activity = launchOldPhone()
        // Text that is not the hotspot JSON is rejected without filling the fields, opening a
        // dialog or switching to manual mode.
        activity.handleResult(Result("https://example.com", null, null, BarcodeFormat.QR_CODE))
        assertEquals("Invalid QR code. Please scan again.", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.findViewById<EditText>(R.id.editText_ssid).text.toString())
        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.manual_layout).visibility)
    }

    @Test
    fun oldPhoneTypedByHandConnectsOnceWhenThatHotspotComesUp() {
        val activity = launchOldPhone()
        activity.findViewById<TextView>(R.id.tv_connect_manually).performClick()
        activity.findViewById<EditText>(R.id.editText_ssid).setText("DIRECT-typed")
        activity.findViewById<EditText>(R.id.editText_password).setText("typed123")
        activity.findViewById<Button>(R.id.btn_start_client).performClick()
        latestAlert().click(AlertDialog.BUTTON_POSITIVE)

        // No Wi-Fi network is listed yet, and the one network listed has just gone.
        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivityManager).clearAllNetworks()
        // Network 7 has type 1, ConnectivityManager.TYPE_WIFI, and is in state DISCONNECTED.
        shadowOf(connectivityManager).addNetwork(ShadowNetwork.newInstance(7),
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 1, 0, false, NetworkInfo.State.DISCONNECTED))
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007F })
        // The timeout makes accept fail after 5 s instead of blocking if the app never dials.
        val newPhone = keep(ServerSocket(8080)).apply { soTimeout = 5000 }
        val joined = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("DIRECT-typed") }
        val start = System.nanoTime()
        // The same join is reported twice; the final check shows it still leads to only one
        // connection.
        repeat(2) {
            app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_INFO, joined))
            idle()
        }
        // Handling both broadcasts must not hold the main thread for 2 s or more.
        assertTrue(secondsSince(start) < 2)
        // Advances simulated time 3 s before expecting the app's dial.
        idle(3000)
        keep(newPhone.accept())
        waitUntil { activity.isFinishing }
        assertEquals(DataPickerActivity::class.java.name, started(activity)!!.component!!.className)
        // A second accept within 500 ms must time out, showing that the duplicate broadcast did
        // not dial again.
        newPhone.soTimeout = 500
        assertThrows(SocketTimeoutException::class.java) { newPhone.accept() }
    }

    private fun peer(name: String, address: String, status: Int) = WifiP2pDevice().apply {
        deviceName = name
        deviceAddress = address
        this.status = status
    }

    private fun launchWifiDirect(type: String): WifiDirectActivity {
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        // The AVAILABLE and INVITED rows should read "Available" and "Invited" through getStatus.
        PeersShadow.peers = arrayListOf(peer("Pixel", "aa:bb:cc:00:00:01", WifiP2pDevice.AVAILABLE),
            peer("Galaxy", "aa:bb:cc:00:00:02", WifiP2pDevice.INVITED))
        val activity = launch(WifiDirectActivity::class.java, Intent().putExtra("deviceType", type)).get()
        activity.findViewById<View>(R.id.btn_floating).performClick()
        assertTrue(PeersShadow.discovering)
        // The screen is resumed, so its receiver is registered and hears this broadcast.
        app.sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION))
        idle()
        return activity
    }

    private fun formGroup(owner: Boolean) {
        val info = WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = owner
            // Loopback, so a client screen dials this test's own listener.
            groupOwnerAddress = InetAddress.getLoopbackAddress()
        }
        // Connection info is set on the channel that PeersShadow captured, the one the screen's
        // manager handed out.
        val wifiP2pManager = app.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
        (shadowOf(wifiP2pManager) as ShadowWifiP2pManager).setConnectionInfo(PeersShadow.channel, info)
        // Type 13 is ConnectivityManager.TYPE_WIFI_P2P; the connected state marks the broadcast as
        // a connection.
        val connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 13, 0, true, NetworkInfo.State.CONNECTED)
        app.sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, connected))
        idle()
    }

    @Test
    fun wifiDirectListsPeersAndTheGroupOwnerServesTheOldPhone() {
        val activity = launchWifiDirect("OLD")
        assertEquals("Old Phone", activity.findViewById<TextView>(R.id.tv_device_type).text)
        val list = rows(activity.findViewById(R.id.rv_wifiDirect))
        assertEquals(listOf("Pixel Available", "Galaxy Invited"), list.map {
            "${it.findViewById<TextView>(R.id.tv_name).text} ${it.findViewById<TextView>(R.id.tv_status).text}"
        })
        // Row 1 is Galaxy in both parallel lists, so the connect goes to that device's address.
        list[1].performClick()
        idle()
        assertEquals("Connecting to Galaxy", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // As group owner the screen starts its server, and the test then dials it as the other
        // phone.
        formGroup(owner = true)
        val client = connectToAppServer()
        waitUntil { activity.isFinishing }
        assertEquals(DataPickerActivity::class.java.name, started(activity)!!.component!!.className)
        assertEquals(client.localPort, SocketHandler.getSocket()!!.port)
        awaitPortFree()
    }

    @Test
    fun wifiDirectClientDialsTheOwnerAndTheNewPhoneReceives() {
        val activity = launchWifiDirect("NEW")
        // The test listens as group owner before the group forms, so the client's dial finds it.
        val owner = keep(ServerSocket(8080))
        formGroup(owner = false)
        val accepted = keep(owner.accept())
        waitUntil { activity.isFinishing }
        // A NEW phone that dials the owner moves on to receiving.
        assertEquals(ReceiveDataActivity::class.java.name, started(activity)!!.component!!.className)
        assertEquals(accepted.port, SocketHandler.getSocket()!!.localPort)
    }
}
