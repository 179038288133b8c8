// Stand-in for the host platform's start-up measurer: the coroutine context element that carries the measurement on.
package com.intellij.platform.ide.diagnostic.startUpPerformanceReporter

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object FUSProjectHotStartUpMeasurer {
  /** The element to pass to the coroutine that opens the project; nothing is measured here. */
  fun getContextElementToPass(): CoroutineContext = EmptyCoroutineContext
}
