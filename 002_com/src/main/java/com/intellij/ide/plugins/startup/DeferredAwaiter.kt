/*
 * Invoking the wrapper suspends until the held deferred completes, then returns its result.
 */
package com.intellij.ide.plugins.startup

import kotlinx.coroutines.Deferred

internal class DeferredAwaiter {
  private val deferred: Deferred<*>

  constructor(deferred: Deferred<*>) {
    this.deferred = deferred
  }

  public suspend operator fun invoke(): Any? = deferred.await()
}
