package com.intellij.platform.split.connection.v

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The client's connection service; its coroutine scope outlives single connections. */
class g private constructor() {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  fun v(): CoroutineScope = scope

  companion object Y {
    private val instance = g()

    fun v(): g = instance
  }
}
