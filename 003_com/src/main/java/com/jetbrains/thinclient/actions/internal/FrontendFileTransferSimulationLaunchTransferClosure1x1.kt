/*
 * Adapts a CompletableFuture into a suspending function of a CoroutineScope; the scope argument is
 * ignored.
 */
package com.jetbrains.thinclient.actions.internal

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await

// Suspends until the given transfer future completes.
internal class FrontendFileTransferSimulationLaunchTransferClosure1x1(
  private val future: CompletableFuture<Unit>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Throws if the future completes exceptionally.
    future.await()
  }
}
