// Stand-in for the host platform's Kotlin logger helper: the logger named after the receiver's class.
@file:JvmName("ThisLoggerKt")
package com.intellij.openapi.diagnostic

@Suppress("NOTHING_TO_INLINE")
inline fun Any.thisLogger(): Logger = Logger.getInstance(this.javaClass)
