/*
 * Collects ClientConfig values from a flow and, for each one, runs runCollection with the update
 * service, ping tracker and config state flow inside a child coroutine scope. It skips that work
 * when StringTable.entries() returns null.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class PingStateCollector<T>(
    private val updateService: UpdateService,
    private val tracker: ProtocolPingTracker,
    private val stateFlow: StateFlow<ClientConfig>
) : FlowCollector<ClientConfig> {

    override suspend fun emit(value: ClientConfig) {
        collectState(value)
    }

    suspend fun collectState(config: ClientConfig) {
        val collectJob =
            StringTable.entries()

        collectJob ?: return

        // coroutineScope suspends until every child coroutine started inside it completes, so emit
        // does not return before runCollection's work ends.
        coroutineScope {
            runCollection(
                config,
                updateService,
                tracker,
                stateFlow
            )
        }
    }

}
