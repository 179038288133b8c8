package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.ApplicationNamesInfo

/** What the client tells the host about itself: its product and operating system. */
class ClientContext private constructor(private val product: String) {
  fun clientInfo(): String = product + "/" + System.getProperty("os.name")

  companion object {
    private val current = ClientContext(ApplicationNamesInfo.getInstance().productName)

    fun current(): ClientContext = current
  }
}
