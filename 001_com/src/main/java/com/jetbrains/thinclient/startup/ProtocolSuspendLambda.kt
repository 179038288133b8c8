package com.jetbrains.thinclient.startup

import kotlinx.coroutines.CoroutineScope

internal class ProtocolSuspendLambda(
    private val session: ClientConnection,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        StringTable.connectionHost.attach(session)
    }
}
