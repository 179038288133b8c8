package com.jetbrains.thinclient.connection.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/** Timing of the client's connection: how long a reported status stays fresh. */
class BackoffPolicy(private val staleStatusTimeout: Setting) {
  /** A duration read from a system property, with a default. */
  class Setting(private val propertyName: String, private val default: Duration) {
    /** The value of the property in milliseconds when it is set to a positive number, else the default. */
    fun current(): Duration {
      val millis = System.getProperty(propertyName)?.toLongOrNull()
      return if (millis != null && millis > 0) millis.milliseconds else default
    }
  }

  fun staleStatusTimeout(): Setting = staleStatusTimeout

  companion object {
    @JvmField
    val Default: BackoffPolicy = BackoffPolicy(Setting("thinclient.stale.status.timeout.ms", 10.seconds))
  }
}
