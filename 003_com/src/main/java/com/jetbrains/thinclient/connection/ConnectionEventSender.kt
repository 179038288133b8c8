/*
 * When invoked, reports a TIMEOUT event for its connection, with the timeout in milliseconds,
 * through Notifier.send.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope

internal class ConnectionEventSender(private val connection: ClientConnection, private val timeoutMillis: Long) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Notifier.send(ConnectionEventType.TIMEOUT, connection, timeoutMillis)
    }
}
