/*
 * Wraps a suspend block so it runs with whichever scope is passed as receiver.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope

internal class ScopedBlock(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun invoke(scope: CoroutineScope) = scope.block()
}
