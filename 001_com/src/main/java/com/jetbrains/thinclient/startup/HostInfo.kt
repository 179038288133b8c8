package com.jetbrains.thinclient.startup

/** What the client knows of the host it is connected to. */
class HostInfo(private val hostName: String) {
  fun z(): String = hostName
}
