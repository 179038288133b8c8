/*
 * Wraps a Runnable as a suspend function on a CoroutineScope, ignoring the scope.
 */
package com.intellij.ide.plugins.startup

import kotlinx.coroutines.CoroutineScope

private class RunnableTask(private val runnable: Runnable) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Runs synchronously in the caller's coroutine and never suspends.
    runnable.run()
  }
}
