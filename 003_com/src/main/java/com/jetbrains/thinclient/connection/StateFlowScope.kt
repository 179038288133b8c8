package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.coroutineScope

internal class StateFlowScope(
    private val flow: StateFlow<ConnectionInfo>,
    private val state: ConnectionInfo,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        // Runs the block inside a child scope and waits for all of its coroutines.
        coroutineScope {
            StateFlowBlock(flow, state, scope).invoke(this)
        }
    }
}
