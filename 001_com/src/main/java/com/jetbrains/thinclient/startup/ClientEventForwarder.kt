/*
 * Wraps a client event sink as a function, passing every event, null included, straight to the
 * sink.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.codeWithMe.connection.ClientEvent

internal class ClientEventForwarder(private val sink: ClientEventSink) : (ClientEvent?) -> Unit {
    override fun invoke(event: ClientEvent?) {
        sink.onEvent(event)
    }
}
