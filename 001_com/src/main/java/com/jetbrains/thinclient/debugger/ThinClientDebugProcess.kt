package com.jetbrains.thinclient.debugger

import com.intellij.execution.console.DuplexConsoleView
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.execution.ui.ConsoleView
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.loadBundles

/** The guest's side of a debug session run by the host: the host's session model, while [lifetime] lives. */
class ThinClientDebugProcess(
  session: XDebugSession,
  val lifetime: Lifetime,
  val sessionModel: CodeWithMeDebuggerSessionModel,
) : XDebugProcess(session) {
  private val evaluator = ThinClientDebuggerEvaluator(this)

  init {
    if (session is XDebugSessionImpl) sessionModel.syncActions.advise(lifetime, ThinClientDebugProcessSyncActions(session))
  }

  override fun getEvaluator(): XDebuggerEvaluator = evaluator

  override fun createConsole(): ConsoleView = tryCreateDuplexConsoleView() ?: ConsoleViewImpl()

  /** Two consoles shown one at a time as the host chooses, when the host's session has them; null otherwise. */
  fun tryCreateDuplexConsoleView(): DuplexConsoleView<ConsoleView, ConsoleView>? {
    if (!sessionModel.duplexConsole) return null
    val duplexView = DuplexConsoleView<ConsoleView, ConsoleView>(ConsoleViewImpl(), ConsoleViewImpl())
    duplexView.enableConsole(sessionModel.duplexEnabledPrimary.value)
    sessionModel.duplexEnabledPrimary.advise(lifetime, ThinClientDebugProcessTryCreateDuplexConsoleView(this, duplexView))
    return duplexView
  }

  companion object {
    /** The marker array that the obfuscated callers test for null, the one the control center's parts test. */
    fun bundles(): IntArray? = loadBundles()
  }
}
