package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Connects with [state]'s session and follows every new settings value of [flow], inside the given scope. */
internal class StateFlowBlock(
  private val flow: StateFlow<ConnectionInfo>,
  private val state: ConnectionInfo,
  private val outer: CoroutineScope,
) {
  fun invoke(scope: CoroutineScope) {
    scope.launch { ThinClientConnector(state).watchConnectionInfo(flow) }
  }
}
