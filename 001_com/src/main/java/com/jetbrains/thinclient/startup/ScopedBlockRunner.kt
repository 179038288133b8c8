/*
 * Holds a suspending block and runs it later with the caller's coroutine scope as its receiver.
 */
package com.jetbrains.thinclient.startup

import kotlinx.coroutines.CoroutineScope

internal class ScopedBlockRunner(private val block: suspend CoroutineScope.() -> Unit) {
    suspend fun execute(scope: CoroutineScope) {
      scope.block()
    }
}
