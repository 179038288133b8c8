package com.jetbrains.thinclient.startup

import java.net.URI

/** Where the client connects to: the host's session link. */
open class ClientConfig(val uri: URI) {
  override fun toString(): String = "ClientConfig($uri)"
}
