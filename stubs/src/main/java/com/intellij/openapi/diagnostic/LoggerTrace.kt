// Stand-in for the host platform's logger helpers: trace messages and stacks built only when tracing is on.
package com.intellij.openapi.diagnostic

/** Writes the message [lazyMessage] gives at trace level; it is built only when tracing is on. */
inline fun Logger.trace(lazyMessage: () -> String) {
  if (isTraceEnabled) trace(lazyMessage())
}

/** Writes the throwable [lazyThrowable] gives (its stack) at trace level; it is built only when tracing is on. */
inline fun Logger.traceThrowable(lazyThrowable: () -> Throwable) {
  if (isTraceEnabled) trace(lazyThrowable())
}
