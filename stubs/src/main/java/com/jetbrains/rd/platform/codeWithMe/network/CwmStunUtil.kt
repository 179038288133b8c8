// Stand-in for the host platform's class: helpers for the STUN servers a session offers.
package com.jetbrains.rd.platform.codeWithMe.network

import com.jetbrains.codeWithMe.v.zV
import com.jetbrains.rd.platform.codeWithMe.network.quic.StunTurnUrl

object CwmStunUtil {
  /** The plain STUN servers among [servers]: `stun:` URLs that need no user name (TURN relays are left out). */
  @JvmStatic
  fun filterSimpleStunServers(servers: List<zV>): List<StunTurnUrl> =
    servers.filter { it.v().startsWith("stun:", ignoreCase = true) && it.d().isNullOrEmpty() }.map { StunTurnUrl(it.v()) }
}
