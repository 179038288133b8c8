package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XDebugSession

/** Stops the local debug session when the host's session ends. */
internal class ThinClientDebugRunnerStartDebugSessionSessionStartClosure1x1(private val session: XDebugSession) : () -> Unit {
  override fun invoke() {
    if (!session.isStopped) session.stop()
  }
}
