// Stand-in for the host platform's tracing helper: runs the block and logs its duration at debug level.
@file:JvmName("SpanKt")
package com.intellij.platform.diagnostic.telemetry.impl

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> span(name: String, action: suspend CoroutineScope.() -> T): T {
  val start = System.nanoTime()
  try {
    return coroutineScope(action)
  }
  finally {
    Logger.getInstance("#span").debug("$name took ${(System.nanoTime() - start) / 1_000_000} ms")
  }
}
