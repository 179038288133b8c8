/*
 * A suspend function object that, when invoked in any coroutine scope, attaches its session to
 * StringTable.connectionHost.
 */
package com.jetbrains.thinclient.startup

import kotlinx.coroutines.CoroutineScope

internal class ProtocolSuspendLambda(
    private val session: ClientConnection,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StringTable.connectionHost.attach(session)
    }
}
