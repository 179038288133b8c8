// Stand-in for the host platform's bridges between coroutines and blocking progress.
@file:JvmName("CoroutinesKt")
package com.intellij.openapi.progress

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the blocking [action] off the caller's thread with a fresh current progress indicator. */
suspend fun <T> coroutineToIndicator(action: () -> T): T = withContext(Dispatchers.IO) {
  ProgressManager.runWithIndicator(EmptyProgressIndicator()) { action() }
}

/** Runs the suspending [action] to its end, blocking the current thread. */
fun <T> runBlockingCancellable(action: suspend kotlinx.coroutines.CoroutineScope.() -> T): T = runBlocking { action() }
