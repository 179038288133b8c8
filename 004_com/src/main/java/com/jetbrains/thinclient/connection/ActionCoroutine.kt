/*
 * Suspends while ClientDispatcher.perform runs with ClientEvent.dispatcher and the owning
 * connection.
 */
package com.jetbrains.thinclient.connection

private class ActionCoroutine(private val owner: Connection) {
    suspend fun run() {
        ClientDispatcher.perform(ClientEvent.dispatcher, owner)
    }
}
