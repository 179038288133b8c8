package com.jetbrains.thinclient.link

/** A named way to connect, e.g. to a link's host; [connect] returns when the connection has been made or failed. */
class LinkConnectionFlow(val name: String, private val connector: suspend () -> Unit) {
  suspend fun connect() {
    connector()
  }
}
