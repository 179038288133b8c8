/*
 * Records the URI in the shared session, then opens a connection flow for this client and URI and
 * proceeds it.
 */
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
        ConnectionStateMachine.session.updateUri(uri)
        val flow = RequestHandler.connect(
            ConnectionFlowArguments(clientId, uri)
        )
        flow.proceed()
        // Reached only once proceed returns normally; an exception skips onDone.
        onDone()
    }
}
