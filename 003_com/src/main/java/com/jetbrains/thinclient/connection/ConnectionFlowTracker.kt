package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger

/** Follows a connection flow from its request to its start, for the log. The link's fragment (it holds the token) is never logged. */
object ConnectionFlowTracker {
  private val logger = Logger.getInstance(ConnectionFlowTracker::class.java)

  @Volatile
  private var target: String? = null

  @Volatile
  private var requestedAt: Long = 0

  fun onConnectionRequested(url: String) {
    target = url.substringBefore('#')
    requestedAt = System.nanoTime()
    logger.info("connection requested: $target")
  }

  fun onConnectionStarting() {
    logger.info("connection to $target starting ${(System.nanoTime() - requestedAt) / 1_000_000} ms after the request")
  }
}
