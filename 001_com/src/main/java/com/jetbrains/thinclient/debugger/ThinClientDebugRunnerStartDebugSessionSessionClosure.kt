/*
 * Starts a thin-client debug process for an XDebugSession, giving it the session lifetime and
 * session model held at construction.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugProcessStarter
import com.intellij.xdebugger.XDebugSession
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.rd.util.lifetime.Lifetime

class ThinClientDebugRunnerStartDebugSessionSessionClosure internal constructor(
  private val sessionLifetime: Lifetime,
  val sessionModel: CodeWithMeDebuggerSessionModel
) : XDebugProcessStarter() {
  override fun start(session: XDebugSession): XDebugProcess {
    // This termination callback is registered only if the lifetime is still alive, and it is
    // registered before the process is created.
    sessionLifetime.onTerminationIfAlive(ThinClientDebugRunnerStartDebugSessionSessionStartClosure1x1(session))
    return ThinClientDebugProcess(session, sessionLifetime, sessionModel)
  }
}
