package com.jetbrains.thinclient.startup

/** The session URI the client was started with, kept for the rest of the process. */
object SessionState {
  @Volatile var uri: String? = null
    private set

  fun rememberUri(uri: String) {
    this.uri = uri
  }
}
