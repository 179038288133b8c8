package com.jetbrains.thinclient.customizer

import com.jetbrains.thinclient.connection.ConnectionInfo

/** Makes one connection with given settings; returns when that connection has ended. */
fun interface ConnectionFlow {
  suspend fun connect(info: ConnectionInfo)
}
