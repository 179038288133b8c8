package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.events.ClientEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the upstream flow through a [FilteredFlowCollector] wrapping the given collector.
 */
class ClientEventFlow(private val upstream: Flow<ClientEvent>) : Flow<ClientEvent> {
  /**
   * Each collection wraps the caller's collector anew, so no filtering state is shared between
   * collectors.
   */
  override suspend fun collect(collector: FlowCollector<ClientEvent>) {
    upstream.collect(FilteredFlowCollector(collector))
  }
}
