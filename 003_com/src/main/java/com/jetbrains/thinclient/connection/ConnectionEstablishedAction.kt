/*
 * Tells the progress window the connection is up, cancels the held job, then runs the supplied
 * action with the given scope and session.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ConnectionEstablishedAction(
    private val window: ConnectionProgressWindow,
    private val job: Job,
    private val action: suspend (scope: CoroutineScope, session: ClientConnection) -> Unit
) {
    suspend fun run(scope: CoroutineScope, session: ClientConnection) {
        window.notifyConnectionEstablished()
        // The job is cancelled before the action is invoked, not after it finishes.
        job.cancel()
        action(scope, session)
    }
}
