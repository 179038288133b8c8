// Stand-in for the host platform's interface: a coroutine scope that reports progress.
package com.intellij.openapi.rd.util

import kotlinx.coroutines.CoroutineScope

interface ProgressCoroutineScope : CoroutineScope

/** Runs [action] under a background progress titled [title]; this stand-in shows no indicator. */
suspend fun <T> withBackgroundProgressContext(title: String, action: suspend ProgressCoroutineScope.() -> T): T =
  kotlinx.coroutines.coroutineScope { object : ProgressCoroutineScope, CoroutineScope by this {}.action() }
