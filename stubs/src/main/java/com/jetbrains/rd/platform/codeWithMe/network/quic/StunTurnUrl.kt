// Stand-in for the host platform's class: the URL of a STUN (or TURN) server, such as `stun:host:3478`.
package com.jetbrains.rd.platform.codeWithMe.network.quic

data class StunTurnUrl(val url: String) {
  override fun toString(): String = url
}
