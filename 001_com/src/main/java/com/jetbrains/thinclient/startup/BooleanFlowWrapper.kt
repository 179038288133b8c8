/*
 * Wraps a Boolean flow so that each collection sends the source's values through a
 * FilteringFlowCollector around the caller's collector.
 */
package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowWrapper(private val source: Flow<Boolean>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(FilteringFlowCollector(collector))
  }
}
