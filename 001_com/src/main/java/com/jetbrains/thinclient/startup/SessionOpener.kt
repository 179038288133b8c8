/*
 * Opens the URI through Connector, turns whichever result type comes back into a session config,
 * then launches the client with it.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.startup.session.ClientBridge
import java.net.URI

private class SessionOpener(private val uri: URI, private val sessionName: String, private val onComplete: () -> Unit) {
    suspend fun open() {
        val config = when (val result = Connector.open(uri)) {
            is ConnectionManager2 -> result.connect(sessionName, ClientConfig(uri))
            is NamedSessionSource -> result.sessionFor(sessionName)
            is FailedResult -> result.recover()
            is TicketResult -> result.toSession()
        }
        // onComplete runs before launch, so it is called even if launching throws, but not if
        // opening or a branch throws.
        onComplete()
        ClientBridge.launch(config)
    }
}
