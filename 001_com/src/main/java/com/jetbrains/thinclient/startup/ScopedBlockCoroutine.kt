/*
 * Stores a suspend block and runs it later, using the scope passed to run as its receiver.
 */
package com.jetbrains.thinclient.startup

import kotlinx.coroutines.CoroutineScope

internal class ScopedBlockCoroutine(
    private val block: suspend CoroutineScope.() -> Unit
) {

    suspend fun run(scope: CoroutineScope) {
        block(scope)
    }

}
