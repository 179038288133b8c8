// Stand-in for the host platform's lifetime coroutine helpers: coroutines cancelled when the lifetime ends.
@file:JvmName("LaunchUtilKt")
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.intellij.openapi.application.EDT

/** Runs [action] on the Swing thread while the lifetime lives. */
fun Lifetime.launchOnUi(action: suspend CoroutineScope.() -> Unit): Job =
  coroutineScope.launch(Dispatchers.EDT, block = action)

/** Runs [action] on a background thread while the lifetime lives. */
fun Lifetime.launchBackground(action: suspend CoroutineScope.() -> Unit): Job =
  coroutineScope.launch(Dispatchers.Default, block = action)

/** Runs [action] on the Swing thread whatever modal dialog is shown, while the lifetime lives. */
fun Lifetime.launchOnUiAnyModality(action: suspend CoroutineScope.() -> Unit): Job =
  coroutineScope.launch(Dispatchers.EDT, block = action)
