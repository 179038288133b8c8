/*
 * Binds a session to a suspend block, so run() later invokes the block with that session.
 */
package com.jetbrains.thinclient.connection

internal class ScopedSuspendAction(
    private val block: suspend (session: ClientConnection) -> Unit,
    private val session: ClientConnection
) {
    suspend fun run() {
        block(session)
    }

}
