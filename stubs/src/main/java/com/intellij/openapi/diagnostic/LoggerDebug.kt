// Stand-in for the host platform's lazy debug logging.
@file:JvmName("LoggerDebugKt")
package com.intellij.openapi.diagnostic

/** Logs the message at debug level; it is built only when debug logging is on. */
inline fun Logger.debug(lazyMessage: () -> String) {
  if (isDebugEnabled) debug(lazyMessage())
}
