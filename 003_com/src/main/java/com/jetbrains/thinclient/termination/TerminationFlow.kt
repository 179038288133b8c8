package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TerminationFlow(private val upstream: Flow<Unit>) : Flow<DisconnectedTermination> {
  override suspend fun collect(collector: FlowCollector<DisconnectedTermination>) {
    // Nothing is collected while the shared state is still unset.
    if (DisconnectedTermination.state == 0) {
      return
    }
    upstream.collect(TerminationCollector(collector))
  }
}
