// Stand-in for the host rd library's coroutine helper: waits for the next value of a source that meets a condition.
@file:JvmName("NextValueKt")
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.CompletableDeferred

/** The first value (for a property, the current one counts) that meets [condition]. */
suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean = { true }): T {
  val result = CompletableDeferred<T>()
  val lifetime = LifetimeDefinition()
  try {
    advise(lifetime) { if (condition(it)) result.complete(it) }
    return result.await()
  }
  finally {
    lifetime.terminate()
  }
}
