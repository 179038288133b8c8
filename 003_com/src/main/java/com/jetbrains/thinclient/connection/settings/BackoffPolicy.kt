package com.jetbrains.thinclient.connection.settings

import com.intellij.openapi.util.registry.Registry
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/** Timing of the client's connection: how long a reported status stays fresh. */
class BackoffPolicy(private val staleStatusTimeout: Setting) {
  /** A duration in milliseconds kept in the registry under [registryKey], with a default. */
  class Setting(private val registryKey: String, private val default: Duration) {
    /** The registry value when it is a positive number of milliseconds, else the default. */
    fun current(): Duration {
      val millis = Registry.intValue(registryKey, default.inWholeMilliseconds.toInt())
      return if (millis > 0) millis.milliseconds else default
    }
  }

  fun staleStatusTimeout(): Setting = staleStatusTimeout

  companion object {
    @JvmField
    val Default: BackoffPolicy = BackoffPolicy(Setting("thinclient.stale.status.timeout.ms", 10.seconds))
  }
}
