// Stand-in for the host platform's helper: runs suspending work in a scope that is cancelled when a lifetime ends.
@file:JvmName("LifetimedCoroutineScopeKt")
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

suspend fun <T> lifetimedCoroutineScope(lifetime: Lifetime, action: suspend CoroutineScope.() -> T): T = coroutineScope {
  val scope = this
  lifetime.onTermination { scope.coroutineContext[Job]?.cancel() }
  action()
}
