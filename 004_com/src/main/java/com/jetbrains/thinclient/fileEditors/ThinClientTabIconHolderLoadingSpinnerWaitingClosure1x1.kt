/*
 * Suspend function object shaped like a coroutine builder block; it waits for
 * holder.getDelayFromRegistry() milliseconds, then completes.
 */
package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ThinClientTabIconHolderLoadingSpinnerWaitingClosure1x1(private val holder: ThinClientTabIconHolder) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // delay can be cancelled, so cancelling the coroutine ends the wait early. A value of zero or
    // less returns at once.
    delay(holder.getDelayFromRegistry())
  }
}
