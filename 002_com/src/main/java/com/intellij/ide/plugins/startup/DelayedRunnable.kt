/*
 * Invoking the object suspends for the stored milliseconds, then runs the action in the same
 * coroutine.
 */
package com.intellij.ide.plugins.startup

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class DelayedRunnable {
  private val delayMillis: Long
  private val action: Runnable

  constructor(delayMs: Long, action: Runnable) {
    this.delayMillis = delayMs
    this.action = action
  }

  public suspend operator fun invoke() {
    // Zero or negative delays return without suspending.
    delay(delayMillis.milliseconds)
    action.run()
  }
}
