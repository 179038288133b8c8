package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.CodeWithMeGuestBundle

/** The guest's side of a debug session run by the host: the host's session model, while [lifetime] lives. */
class ThinClientDebugProcess(
  session: XDebugSession,
  val lifetime: Lifetime,
  val sessionModel: CodeWithMeDebuggerSessionModel,
) : XDebugProcess(session) {
  companion object {
    /** The guest bundle's marker array that the obfuscated callers test for null. */
    fun bundles(): IntArray? = CodeWithMeGuestBundle.getMarkers()
  }
}
