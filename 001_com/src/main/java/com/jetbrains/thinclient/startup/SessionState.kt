package com.jetbrains.thinclient.startup

/** The session URI the client was started with, kept for the rest of the process. */
object SessionState {
  @Volatile var uri: String? = null
    private set

  fun rememberUri(uri: String) {
    this.uri = uri
  }

  /** Whether the session was started in this process. */
  @Volatile var initialized: Boolean = false
    private set

  fun initialize() {
    initialized = true
  }
}
