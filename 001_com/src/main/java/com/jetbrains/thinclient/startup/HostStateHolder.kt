package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.termination.TerminationHandler

/** Application service through which the host's state tells how the session ends. */
class HostStateHolder {
  companion object {
    fun getInstance(): HostStateHolder = ApplicationManager.getApplication().getService(HostStateHolder::class.java)
  }

  val signal: Signal<TerminationHandler?> = Signal()
}
