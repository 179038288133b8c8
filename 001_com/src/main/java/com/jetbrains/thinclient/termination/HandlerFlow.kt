/*
 * Adapts an untyped upstream flow into a flow of termination handlers by collecting it through
 * GuardedFlowCollector.
 */
package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HandlerFlow(private val upstream: Flow<Any?>) : Flow<TerminationHandler> {
    override suspend fun collect(collector: FlowCollector<TerminationHandler>) {
        upstream.collect(GuardedFlowCollector(collector))
    }
}
