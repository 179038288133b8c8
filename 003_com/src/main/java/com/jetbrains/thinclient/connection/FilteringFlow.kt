/*
 * Wraps an upstream flow of EmissionState values so collectors never receive NOT_TERMINATED
 * values.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(private val upstream: Flow<EmissionState>) : Flow<EmissionState> {
  override suspend fun collect(collector: FlowCollector<EmissionState>) {
    // Each collector gets its own filtering wrapper.
    upstream.collect(FilteringCollector2(collector))
  }
}
