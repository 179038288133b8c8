// Stand-in for the host platform's (obfuscated) class: a socket channel bound to a lifetime; it is closed when the lifetime ends.
package com.jetbrains.rd.platform.codeWithMe.v.v

import com.jetbrains.rd.util.lifetime.Lifetime
import java.nio.channels.SocketChannel

class R(override val lifetime: Lifetime, override val name: String, override val channel: SocketChannel) : Q {
  init {
    lifetime.onTermination { channel.close() }
  }
}
