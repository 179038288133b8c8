// Stand-in for the host platform's class: the native QUIC library.
package com.jetbrains.rd.platform.codeWithMe.network.quic

object Quiche {
  /** Whether the native QUIC library is loaded: never here, no native QUIC library ships with this build. */
  @JvmStatic
  fun isAvailable(): Boolean = false
}
