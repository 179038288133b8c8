/*
 * Suspend function object whose invocation delegates to ConnectionRunner.runConnection with the
 * connection-state flow and session it was built with.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class StateFlowCollectorLambda(
  private val state: StateFlow<ConnectionInfo>,
  private val session: ClientConnection,
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    ConnectionRunner.runConnection(state, session)
  }
}
