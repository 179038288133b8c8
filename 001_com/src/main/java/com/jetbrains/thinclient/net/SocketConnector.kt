/*
 * Opens a socket channel to the URI's host and port, wraps it with the lifetime and name in R, and
 * bumps the connection count only when a bundle marker exists.
 */
package com.jetbrains.thinclient.net

import com.jetbrains.rd.platform.codeWithMe.v.v.Q
import com.jetbrains.rd.platform.codeWithMe.v.v.R
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import java.net.InetSocketAddress
import java.net.URI
import java.nio.channels.SocketChannel

internal class SocketConnector(private val name: String, private val uri: URI) : (Lifetime) -> Q {
  override fun invoke(lifetime: Lifetime): Q {
    val channel = SocketChannel.open()
    var count = ConnectionCounter.getCount()

    // start the connection in non-blocking mode, then hand the channel over in blocking mode
    channel.configureBlocking(false)
    // A URI without an explicit port yields -1 here, which InetSocketAddress rejects.
    channel.connect(InetSocketAddress(uri.host, uri.port))
    channel.configureBlocking(true)

    val socket: Q = R(lifetime, name, channel)
    if (CodeWithMeGuestBundle.getMarker() != null)
      // The count was read before connecting, so a stored 3 becomes 4.
      ConnectionCounter.setCount(++count)
    return socket
  }
}
