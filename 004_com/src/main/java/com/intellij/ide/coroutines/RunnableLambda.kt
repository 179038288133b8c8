package com.intellij.ide.coroutines

import kotlinx.coroutines.coroutineScope

/**
 * Runs the [Runnable] inside a coroutine scope.
 */
internal suspend fun Runnable.runTask() {
    return coroutineScope {
        this@runTask.run()
    }
}
