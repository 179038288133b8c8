package com.intellij.ide.coroutines

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Runs the [Runnable] inside a coroutine scope after waiting [longTime] milliseconds.
 */
internal suspend fun Runnable.runAfterDelay(longTime: Long) {
    return coroutineScope {
        delay(longTime.milliseconds)
        this@runAfterDelay.run()
    }
}
