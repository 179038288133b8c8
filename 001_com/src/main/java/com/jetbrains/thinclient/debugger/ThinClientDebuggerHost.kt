package com.jetbrains.thinclient.debugger

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerModel
import com.jetbrains.codeWithMe.model.codeWithMeDebuggerModel
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rdclient.services.IdeBackend
import java.util.concurrent.atomic.AtomicInteger

/** Project service of the guest's side of the host's debugger: tells its listeners of each start command whose result is known. */
class ThinClientDebuggerHost(val project: Project) {
  /** Fired with the id of each start command whose result has been set. */
  val commandFinished: Signal<Int> = Signal()

  private val lastCommandId = AtomicInteger()

  /** The host's debugger model of this project's backend connection. */
  val model: CodeWithMeDebuggerModel get() = IdeBackend.getInstance(project).protocol.codeWithMeDebuggerModel

  /** A new id for a start command. */
  fun nextCommandId(): Int = lastCommandId.incrementAndGet()

  companion object {
    fun getInstance(project: Project): ThinClientDebuggerHost = project.getService(ThinClientDebuggerHost::class.java)
  }
}
