/*
 * Maps a flow of guest session infos to termination notifiers, wrapping each value one-for-one as
 * it is collected.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.session.GuestSessionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TerminationFlow(private val upstream: Flow<GuestSessionInfo>) : Flow<TerminationNotifier> {
    override suspend fun collect(collector: FlowCollector<TerminationNotifier>) {
        upstream.collect(TerminationCollector(collector))
    }
}
