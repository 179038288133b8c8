// Stand-in for the host rd library's helper: waits for a value of a property.
@file:JvmName("NextValueKt")
package com.jetbrains.rd.framework.util

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The current value of this property if it meets [condition], else the first later value that does. */
suspend fun <T> IPropertyView<T>.nextValue(condition: (T) -> Boolean): T = suspendCancellableCoroutine { continuation ->
  val listening = LifetimeDefinition()
  continuation.invokeOnCancellation { listening.terminate() }
  advise(listening) { value ->
    if (condition(value) && continuation.isActive) {
      listening.terminate()
      continuation.resume(value)
    }
  }
}
