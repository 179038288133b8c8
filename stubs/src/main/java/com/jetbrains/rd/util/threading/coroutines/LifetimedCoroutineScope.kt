// Stand-in for the host rd library's coroutine helper: runs a block in a scope that is cancelled when the lifetime ends.
@file:JvmName("LifetimedCoroutineScopeKt")
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

suspend fun <T> lifetimedCoroutineScope(lifetime: Lifetime, action: suspend CoroutineScope.() -> T): T = coroutineScope {
  val job = coroutineContext.job
  lifetime.onTermination { job.cancel() }
  action()
}
