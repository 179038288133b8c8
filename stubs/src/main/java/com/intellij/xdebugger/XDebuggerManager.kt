// Stand-in for the host platform's class: starts the debug sessions of a project.
package com.intellij.xdebugger

import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.project.Project
import com.intellij.xdebugger.impl.XDebugSessionImpl
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class XDebuggerManager private constructor() {
  /** The sessions started here, oldest first. */
  val debugSessions: MutableList<XDebugSessionImpl> = CopyOnWriteArrayList()

  /** Starts a session named after the environment's configuration; [starter] gives its debug process. */
  fun startSession(environment: ExecutionEnvironment, starter: XDebugProcessStarter): XDebugSessionImpl {
    val session = XDebugSessionImpl(environment.runnerAndConfigurationSettings.name)
    session.debugProcess = starter.start(session)
    session.console = session.debugProcess.createConsole()
    debugSessions.add(session)
    return session
  }

  companion object {
    private val managers = ConcurrentHashMap<Project, XDebuggerManager>()

    @JvmStatic
    fun getInstance(project: Project): XDebuggerManager = managers.computeIfAbsent(project) { XDebuggerManager() }
  }
}
