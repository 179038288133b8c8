// Stand-in for the host platform's (obfuscated) interface: a connected socket of a lifetime.
package com.jetbrains.rd.platform.codeWithMe.v.v

import com.jetbrains.rd.util.lifetime.Lifetime
import java.nio.channels.SocketChannel

interface Q {
  val lifetime: Lifetime
  val name: String
  val channel: SocketChannel
}
