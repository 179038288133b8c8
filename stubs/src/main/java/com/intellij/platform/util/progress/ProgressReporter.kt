// Stand-in for the host platform's progress reporter of a coroutine: it keeps the last text and fraction.
package com.intellij.platform.util.progress

import kotlinx.coroutines.CoroutineScope

class ProgressReporter(val size: Int) {
  @Volatile var text: String? = null
  @Volatile var fraction: Double = 0.0
}

/** Runs [action] with a reporter of [size] steps. */
suspend fun <T> CoroutineScope.reportProgress(size: Int = 100, action: suspend (reporter: ProgressReporter) -> T): T =
  action(ProgressReporter(size))
