package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.link.ConnectionFlowArguments

import java.net.URI

internal class ConnectionStarter(
    private val uri: URI,
    private val clientId: String,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        ConnectionStateMachine.prepare(uri)
        val flow = RequestHandler.createFlow(
            ConnectionFlowArguments(clientId, uri)
        )
        flow.run()
        onDone()
    }
}
