// Stand-in for the host platform's helper: runs code on the Swing event thread (at once when already on it).
@file:JvmName("RunInEdtKt")
package com.intellij.openapi.application

import javax.swing.SwingUtilities

fun runInEdt(modalityState: ModalityState? = null, runnable: () -> Unit) {
  if (SwingUtilities.isEventDispatchThread()) runnable() else SwingUtilities.invokeLater(runnable)
}
