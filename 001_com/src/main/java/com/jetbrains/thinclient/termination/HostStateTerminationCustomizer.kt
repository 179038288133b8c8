/*
 * Suspends until the host state holder's signal yields its first value, then returns that value as
 * the termination handler.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.startup.HostStateHolder
import kotlinx.coroutines.flow.first

class HostStateTerminationCustomizer : TerminationActionCustomizer {
    override suspend fun getTerminationActionSuspending(): TerminationHandler? {
        return HostStateHolder.getInstance().signal.asFlow().first()
    }
}
