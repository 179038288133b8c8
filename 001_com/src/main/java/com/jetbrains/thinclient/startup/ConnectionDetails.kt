package com.jetbrains.thinclient.startup

/** How a connection to the host is made: the IP version, the kind of link (its scheme) and whether it is new or a reconnection. */
class ConnectionDetails(private val ipVersion: String, private val clientKind: String, private val clientType: String) {
  fun ipVersion(): String = ipVersion
  fun clientKind(): String = clientKind
  fun clientType(): String = clientType
}
