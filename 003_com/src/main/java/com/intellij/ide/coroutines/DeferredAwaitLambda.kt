package com.intellij.ide.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Suspend block that waits for the given deferred and returns its value.
internal fun deferredAwaitBlock(deferred: Deferred<*>): suspend CoroutineScope.() -> Any? = {
  deferred.await()
}
