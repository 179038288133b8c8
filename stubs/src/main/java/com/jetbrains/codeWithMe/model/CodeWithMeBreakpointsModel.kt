// Stand-in for the host protocol model: the host's breakpoints, their types, and the host's requests to show one.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

class CodeWithMeBreakpointsModel {
  /** The host's breakpoints by id. */
  val breakpoints: ViewableMap<Int, CodeWithMeBreakpointModel> = ViewableMap()

  /** The ids of the breakpoint types the host's debugger offers. */
  val breakpointTypes: RdProperty<List<String>> = RdProperty(emptyList())

  /** Fired with the id of a breakpoint the host asks the guest to show. */
  val showBreakpointRequest: Signal<Int> = Signal()
}

val IProtocol.codeWithMeBreakpointsModel: CodeWithMeBreakpointsModel
  get() = getOrCreateExtension(CodeWithMeBreakpointsModel::class) { CodeWithMeBreakpointsModel() }
