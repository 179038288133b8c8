// Stand-in for the host platform's class: a timeout setting, default given in seconds.
package com.jetbrains.rd.platform.codeWithMe.connection.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class TimeoutSetting(
  val name: String,
  val description: String,
  override val id: String,
  defaultSeconds: Int,
) : SettingFeature<Duration> {
  val defaultValue: Duration = defaultSeconds.seconds
  @Volatile private var current: Duration? = null

  val value: Duration get() = current ?: defaultValue

  override fun setValue(value: Duration?) {
    current = value
  }

  fun setMillis(millis: Long) {
    current = millis.milliseconds
  }

  override fun applyOverride(allowOverride: Boolean) {
    if (!allowOverride) return
    System.getProperty(id)?.toLongOrNull()?.let { current = it.milliseconds }
  }
}
