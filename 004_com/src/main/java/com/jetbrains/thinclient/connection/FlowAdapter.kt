package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes an event flow on unchanged, as a flow of any values. */
class FlowAdapter(private val source: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(collector)
}
