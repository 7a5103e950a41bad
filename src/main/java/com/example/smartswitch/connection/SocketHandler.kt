package com.example.smartswitch.connection

import java.net.Socket

/**
 * Holds the one connected socket that a connection screen hands on to the send or the receive
 * screen. It is null until a connection is made.
 */
object SocketHandler {
    private var socket: Socket? = null

    @Synchronized
    fun getSocket(): Socket? = socket

    @Synchronized
    fun setSocket(socket: Socket) {
        this.socket = socket
    }
}
