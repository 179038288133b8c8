package com.jetbrains.thinclient.debugger

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.Signal

/** Project service of the guest's side of the host's debugger: tells its listeners of each start command whose result is known. */
class ThinClientDebuggerHost(val project: Project) {
  /** Fired with the id of each start command whose result has been set. */
  val commandFinished: Signal<Int> = Signal()
}
