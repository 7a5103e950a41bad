/*
 * Runs on its own thread to dial a peer at the given address, hand the connected socket to
 * SocketHandler, and then swap the calling activity for the next screen. The socket and host
 * string are set in init, so start() may be called straight after construction. A deviceType of
 * "OLD" opens the data picker; any other value opens the receiving screen.
 */
package com.example.smartswitch.connection

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.example.smartswitch.activities.DataPickerActivity
import com.example.smartswitch.activities.ReceiveDataActivity
import com.example.smartswitch.utils.Constants
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

class ClientClass(context: Activity, deviceType: String, address: InetAddress) : Thread() {
    var socket: Socket
    var hostAddress: String
    private val mContext: Activity
    private val mType: String
    override fun run() {
        try {
            // The 500 ms timeout sends an unreachable host quickly into the catch, which logs,
            // closes the socket and leaves the current screen in place.
            socket.connect(InetSocketAddress(hostAddress, Constants.PORT_USED), 500)
            SocketHandler.setSocket(socket)
            if (mType == "OLD") {
                mContext.startActivity(Intent(mContext, DataPickerActivity::class.java))
                mContext.finish()
            } else {
                mContext.startActivity(Intent(mContext, ReceiveDataActivity::class.java))
                mContext.finish()
            }
        } catch (e: java.lang.Exception) {
            Log.e("abc", "Exception Client: " + e.message)
            socket.close()
        }
    }

    init {
        socket = Socket()
        hostAddress = address.hostAddress
        mContext = context
        mType = deviceType
    }
}
