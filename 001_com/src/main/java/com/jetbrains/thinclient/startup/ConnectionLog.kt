package com.jetbrains.thinclient.startup

import com.intellij.openapi.diagnostic.Logger

/** The category of the log of connecting to a session's host. */
object ConnectionLog {
  private val log: Logger = Logger.getInstance(ConnectionLog::class.java)

  fun logger(): Logger = log
}
