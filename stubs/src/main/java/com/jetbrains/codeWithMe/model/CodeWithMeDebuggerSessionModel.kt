// Stand-in for the host protocol model: a debugger session shared by the host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.ide.model.RdTextRange
import com.jetbrains.rd.util.reactive.Signal

class CodeWithMeDebuggerSessionModel(
  /** Whether the session has two consoles, one shown at a time. */
  val duplexConsole: Boolean = false,
) {
  /** Whether the duplex console shows its primary console. */
  val duplexEnabledPrimary: RdProperty<Boolean> = RdProperty(true)

  /** Fired when the host's session changed so that the guest's views must be built again. */
  val syncActions: Signal<Unit> = Signal()

  /** Evaluates an expression's text in the host's session; answers the value. */
  val evaluate: RdCall<String, CodeWithMeNamedValueModel> = RdCall()

  /** The range of the expression at an offset of the current file. */
  val expressionRangeAtOffset: RdCall<Int, RdTextRange> = RdCall()
}
