/*
 * Wraps runConnectionLoop as a suspend function value taking a CoroutineScope, so it can be passed
 * where such a block is expected, holding the loop and both flows to forward.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.customizer.ConnectionFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs [LinkConnectionLoop.runConnectionLoop] for the given settings and connection flows.
 */
internal class LinkConnectionLoopRunConnectionTrackerLoopClosure2x1(
  private val loop: LinkConnectionLoop,
  private val settingsFlow: MutableStateFlow<ConnectionInfo>,
  private val connectionFlow: ConnectionFlow,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is ignored; the call runs in the caller's coroutine and returns only when
   * runConnectionLoop returns.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    loop.runConnectionLoop(settingsFlow, connectionFlow)
  }
}
