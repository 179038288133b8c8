// Stand-in for the host platform's class: a UDP socket that is closed when its lifetime ends.
package com.jetbrains.rd.platform.codeWithMe.network

import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.DatagramSocket

class DatagramSocketWrapper(lifetime: Lifetime) {
  /** The wrapped socket, bound to any free local port. */
  val socket: DatagramSocket = DatagramSocket()

  init {
    lifetime.onTermination { socket.close() }
  }
}
