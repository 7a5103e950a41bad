/*
 * Reacts to Wi-Fi Direct broadcasts by asking the P2P manager for fresh data and routing the
 * answers to listeners held by WifiDirectActivity. A peer-list change triggers a peer request. A
 * connection change triggers a connection-info request, but only after the network reports
 * connected. Other actions are ignored.
 */
package com.example.smartswitch.receivers

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pManager
import androidx.core.app.ActivityCompat
import com.example.smartswitch.activities.WifiDirectActivity

class WifiDirectReceiver(
    private val context: Context,
    private val wifiP2pManager: WifiP2pManager,
    private val channel: WifiP2pManager.Channel,
    private val wifiDirectActivity: WifiDirectActivity
) : BroadcastReceiver() {

    override fun onReceive(receiverContext: Context?, intent: Intent?) {


        when (intent!!.action) {
            WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                // Handle peers list changed event
                if ((ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    // Without fine location permission the peer change is dropped silently, and
                    // nothing retries until the next broadcast.
                    return
                }
                // The peer results are delivered to the activity's peerListListener.
                wifiP2pManager.requestPeers(channel, wifiDirectActivity.peerListListener)


            }
            WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                // Respond to new connection or disconnections
                val networkInfo =
                    intent.getParcelableExtra<NetworkInfo>(WifiP2pManager.EXTRA_NETWORK_INFO)!!
                // Disconnections fall through with no call, so the activity's connectionListener
                // hears only about established links.
                if (networkInfo.isConnected) {
                    wifiP2pManager.requestConnectionInfo(channel, wifiDirectActivity.connectionListener)
                }

            }
        }
    }


}
