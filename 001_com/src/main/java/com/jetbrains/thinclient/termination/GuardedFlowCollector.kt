package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.FlowCollector

// Turns each upstream event into a fresh SignalTerminationHandler for the downstream collector.
class GuardedFlowCollector<T> (private val downstream: FlowCollector<TerminationHandler>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (TerminationNotifier.isSuppressed()) {
            downstream.emit(SignalTerminationHandler())
        }
    }
}
