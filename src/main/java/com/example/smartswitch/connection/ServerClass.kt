package com.example.smartswitch.connection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.smartswitch.activities.DataPickerActivity
import com.example.smartswitch.activities.ReceiveDataActivity
import com.example.smartswitch.utils.Constants
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

class ServerClass(
    activity: Activity,
    context: Context, deviceType: String
) : Thread() {
    var socket: Socket? = null
    var serverSocket: ServerSocket? = null
    private val mContext: Context = context
    private val mType: String = deviceType
    private val mActivity: Activity = activity
    override fun run() {
        try {
            // Listens on 8080, the same port ClientClass dials. Address reuse is set before the
            // port is bound, or it has no effect.
            serverSocket = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(Constants.PORT_USED)) }
            // Blocks this thread until a client connects. Only this first accepted socket is
            // passed to SocketHandler.
            socket = serverSocket!!.accept()
            socket?.let {
                SocketHandler.setSocket(
                    it
                )
            }
            // Routes the same way as ClientClass: "OLD" picks data, any other type receives.
            if (mType == "OLD") {
                mContext.startActivity(Intent(mContext, DataPickerActivity::class.java))
                mActivity.finish()
            } else {
                mContext.startActivity(Intent(mContext, ReceiveDataActivity::class.java))
                mActivity.finish()
            }
        } catch (e: Exception) {
            // Any failure here, such as the port being in use, is only logged.
            Log.e("abc", "Exception server 1: " + e.message)
        } finally {
            // Only one connection is taken, so the port is freed for the next server
            serverSocket?.close()
        }
    }
}
