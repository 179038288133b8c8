package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.S.S.U.Channel
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens the transport to the host; it is closed when its lifetime ends. */
object ConnectionEstablisher {
  class Transport(private val channel: Channel) {
    fun v(): Channel = channel
  }

  suspend fun establish(lifetime: Lifetime, url: ConnectionUrl, proxy: Proxy?): Transport = withContext(Dispatchers.IO) {
    val socket = Socket(proxy ?: Proxy.NO_PROXY)
    lifetime.onTermination { socket.close() }
    socket.connect(InetSocketAddress(url.host, url.port), CONNECT_TIMEOUT_MS)
    Transport(Channel(socket))
  }

  const val CONNECT_TIMEOUT_MS: Int = 10_000
}
