package com.jetbrains.thinclient.startup

import com.intellij.openapi.diagnostic.Logger

/** The logger of the client's start and session code. */
object ThinClientLog {
  private val log = Logger.getInstance(ThinClientLog::class.java)

  fun logger(): Logger = log
}
