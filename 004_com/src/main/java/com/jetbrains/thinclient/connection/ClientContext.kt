package com.jetbrains.thinclient.connection

/** What the client tells the host about itself: its product and operating system. */
class ClientContext private constructor(private val product: String) {
  fun clientInfo(): String = product + "/" + System.getProperty("os.name")

  companion object {
    private val current = ClientContext(System.getProperty("idea.platform.prefix") ?: "client")

    fun current(): ClientContext = current
  }
}
