// Stand-in for the host platform's Kotlin logger helpers.
@file:JvmName("LoggerKt")
package com.intellij.openapi.diagnostic

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)

/** The value, or null after logging the failure (cancellation is passed on). */
fun <T> Result<T>.getOrLogException(logger: Logger): T? =
  onFailure { e ->
    if (e is kotlinx.coroutines.CancellationException) throw e
    logger.error(e)
  }.getOrNull()
