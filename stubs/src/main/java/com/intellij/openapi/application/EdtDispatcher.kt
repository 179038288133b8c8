// Stand-in for the host platform's coroutine dispatcher of the Swing event thread.
@file:JvmName("EdtDispatcherKt")
package com.intellij.openapi.application

import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

private val edtDispatcher: CoroutineDispatcher = Executor { SwingUtilities.invokeLater(it) }.asCoroutineDispatcher()

/** Runs coroutines on the Swing event thread. */
@Suppress("UnusedReceiverParameter")
val Dispatchers.EDT: CoroutineDispatcher get() = edtDispatcher

/** Runs [action] later on the Swing event thread. */
fun invokeLater(action: () -> Unit) {
  SwingUtilities.invokeLater(action)
}
