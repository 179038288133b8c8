// Stand-in for the host platform's progress reporting from coroutines.
@file:JvmName("RawProgressReporterKt")
package com.intellij.platform.util.progress

/** Runs [action]; progress of the blocking parts is reported through the current indicator. */
suspend fun <T> withRawProgressReporter(action: suspend () -> T): T = action()
