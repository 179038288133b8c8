package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class JobScopeLauncher(private val job: Job, private val action: suspend CoroutineScope.(ClientConnection) -> Unit, private val flow: StateFlow<ConnectionInfo>) {
    suspend operator fun invoke(connection: ClientConnection) {
        // The previous job is cancelled before the action runs for the new connection
        job.cancel()
        coroutineScope {
            action(connection)
        }
    }
}
