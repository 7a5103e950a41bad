/*
 * Drives Wi-Fi Direct pairing from one screen. onCreate reads the device type, opens a P2P
 * channel, creates the receiver with the manager, the channel and this activity, and binds the
 * adapter to peersList; the floating button starts peer discovery. Peer results come in through
 * peerListListener, which refills two parallel lists, and a tapped row is connected by its
 * position in devices. Connection info comes in through connectionListener, which starts a server
 * thread on the group owner and a client thread on the other side. The receiver is registered only
 * between onResume and onPause.
 */
package com.example.smartswitch.activities

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.smartswitch.R
import com.example.smartswitch.adapters.WifiDirectAdapter
import com.example.smartswitch.connection.ClientClass
import com.example.smartswitch.connection.ServerClass
import com.example.smartswitch.databinding.ActivityWifiDirectBinding
import com.example.smartswitch.interfaces.RVItemListener
import com.example.smartswitch.models.WifiDirectModel
import com.example.smartswitch.receivers.WifiDirectReceiver
import com.example.smartswitch.utils.Utils

/**
 * Finds the other phone over Wi-Fi Direct and connects to it. Once the group is formed the group
 * owner serves and the other side dials it, each handing on the chosen device type.
 */
class WifiDirectActivity : AppCompatActivity(), RVItemListener {
    private lateinit var binding: ActivityWifiDirectBinding
    private lateinit var deviceType: String
    private lateinit var wifiP2pManager: WifiP2pManager
    private lateinit var channel: WifiP2pManager.Channel
    private lateinit var receiver: WifiDirectReceiver
    /**
     * Only peer-list and connection changes are registered, so the receiver hears no other P2P
     * broadcast.
     */
    private val intentFilter = IntentFilter().apply {
        addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
        addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
    }
    private val devices = ArrayList<WifiP2pDevice>()
    private val peersList = ArrayList<WifiDirectModel>()
    private lateinit var adapter: WifiDirectAdapter

    /**
     * Both lists are rebuilt in the same loop, so index i in peersList (what the adapter shows)
     * and in devices (what a tap connects to) always names the same peer; an empty peer set
     * empties the screen.
     */
    val peerListListener = WifiP2pManager.PeerListListener { peers ->
        devices.clear()
        peersList.clear()
        for (device in peers.deviceList) {
            devices.add(device)
            peersList.add(WifiDirectModel(device.deviceName, getStatus(device.status)))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * A group that has not formed starts nothing; the client dials the address that the group
     * owner reports.
     */
    val connectionListener = WifiP2pManager.ConnectionInfoListener { info ->
        if (info.groupFormed && info.isGroupOwner) {
            ServerClass(this, this, deviceType).start()
        } else if (info.groupFormed) {
            ClientClass(this, deviceType, info.groupOwnerAddress).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiDirectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra makes toString give the text "null", which the check below treats like
        // any other non-NEW value, so the old-phone label shows.
        deviceType = intent.getStringExtra("deviceType").toString()
        if (deviceType == "NEW")
            binding.tvDeviceType.text = resources.getString(R.string.new_phone_1)
        else
            binding.tvDeviceType.text = resources.getString(R.string.old_phone_1)

        wifiP2pManager = getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
        channel = wifiP2pManager.initialize(this, mainLooper, null)
        receiver = WifiDirectReceiver(this, wifiP2pManager, channel, this)

        adapter = WifiDirectAdapter(this, peersList, this)
        binding.rvWifiDirect.layoutManager = LinearLayoutManager(this)
        binding.rvWifiDirect.adapter = adapter

        binding.btnFloating.setOnClickListener {
            wifiP2pManager.discoverPeers(channel, object : WifiP2pManager.ActionListener {
                override fun onSuccess() {
                    Utils.showToast(this@WifiDirectActivity, "Discovery started")
                }

                override fun onFailure(reason: Int) {
                    Utils.showToast(this@WifiDirectActivity, "Discovery failed")
                }
            })
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the receiver is registered only while the screen is in front and
        // is never unregistered twice.
        registerReceiver(receiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(receiver)
    }

    override fun onRvItemClick(position: Int) {
        val device = devices[position]
        val config = WifiP2pConfig()
        config.deviceAddress = device.deviceAddress
        wifiP2pManager.connect(channel, config, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                Utils.showToast(this@WifiDirectActivity, "Connecting to ${device.deviceName}")
            }

            override fun onFailure(reason: Int) {
                Utils.showToast(this@WifiDirectActivity, "Not connected")
            }
        })
    }

    /**
     * Any code not listed here, WifiP2pDevice.UNAVAILABLE included, shows as "Unavailable".
     */
    private fun getStatus(status: Int): String = when (status) {
        WifiP2pDevice.CONNECTED -> "Connected"
        WifiP2pDevice.INVITED -> "Invited"
        WifiP2pDevice.FAILED -> "Failed"
        WifiP2pDevice.AVAILABLE -> "Available"
        else -> "Unavailable"
    }
}
