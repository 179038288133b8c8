package com.jetbrains.thinclient.session

import com.intellij.openapi.util.registry.Registry

/** How often the shown ping is refreshed while a ping is pending, in milliseconds, from the registry. */
class DurationSource private constructor() {
  fun get(): Long = Registry.intValue(REGISTRY_KEY, DEFAULT_MILLIS).toLong()

  companion object {
    const val REGISTRY_KEY: String = "thinclient.ping.update.interval.ms"
    const val DEFAULT_MILLIS: Int = 100
    private val instance = DurationSource()

    @JvmStatic
    fun getInstance(): DurationSource = instance
  }
}
