package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger

/** How this client process is configured: whether it owns (controls) the session, and its connection log. */
object ClientConfig {
  private val LOG = Logger.getInstance(ClientConfig::class.java)

  @Volatile
  private var owner = false

  /** The log of the client's connection. */
  @JvmStatic
  fun getLogger(): Logger? = LOG

  /** True when this client is the controller of the session. */
  @JvmStatic
  fun isOwner(): Boolean = owner

  @JvmStatic
  fun setOwner(value: Boolean) {
    owner = value
  }
}
