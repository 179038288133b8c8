package com.jetbrains.thinclient.diagnostics

/** How good a ping to the host is: normal, slow (warning) or very slow (danger). */
class PingStatus private constructor() {
  companion object {
    /** Pings up to this many milliseconds are normal. */
    const val WARNING_THRESHOLD_MS: Int = 150

    /** Pings above this many milliseconds are dangerous. */
    const val DANGER_THRESHOLD_MS: Int = 400

    sealed class Status {
      object Normal : Status()
      object Warning : Status()
      object Danger : Status()
    }

    /** The status of a ping of [pingMs] milliseconds. */
    fun of(pingMs: Int): Status = when {
      pingMs > DANGER_THRESHOLD_MS -> Status.Danger
      pingMs > WARNING_THRESHOLD_MS -> Status.Warning
      else -> Status.Normal
    }
  }
}
