package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.session.GuestSessionInfo
import kotlinx.coroutines.flow.FlowCollector

// Wraps each emitted session info into a TerminationNotifier for the downstream collector.
internal class TerminationCollector(private val downstream: FlowCollector<TerminationNotifier>) : FlowCollector<GuestSessionInfo> {
    override suspend fun emit(value: GuestSessionInfo) {
        downstream.emit(TerminationNotifier(value))
    }
}
