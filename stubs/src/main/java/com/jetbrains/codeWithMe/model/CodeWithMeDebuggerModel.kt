// Stand-in for the host protocol model: the host's debugger as the guest sees it.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.util.reactive.ViewableMap

class CodeWithMeDebuggerModel {
  /** Starts a run configuration of the host; the host answers whether it started. */
  val startCommand: RdCall<StartCommand, StartCommandResult> = RdCall()

  /** The host's debug sessions, by the id of the start command that began each. */
  val sessions: ViewableMap<Int, CodeWithMeDebuggerSessionModel> = ViewableMap()

  /** Whether the host shows its own debugger UI (lux) instead of a guest debug session. */
  val luxDebugger: RdProperty<Boolean> = RdProperty(false)
}

val IProtocol.codeWithMeDebuggerModel: CodeWithMeDebuggerModel
  get() = getOrCreateExtension(CodeWithMeDebuggerModel::class) { CodeWithMeDebuggerModel() }
