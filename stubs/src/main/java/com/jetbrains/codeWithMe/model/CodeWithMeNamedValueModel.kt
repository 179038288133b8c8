// Stand-in for the host protocol model: a named debugger value shared by the host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdProperty

class CodeWithMeNamedValueModel(val name: String = "") {
  /** The evaluator of the value's full text, null while the value has none. */
  val fullValueEvaluator: RdProperty<CodeWithMeFullValueEvaluatorModel?> = RdProperty(null)

  /** The value's presentation, kept up to date by the host. */
  val computeProperties: RdCall<Unit, LiveProperties> = RdCall()

  /** Where the value is declared, if known. */
  val computeSourcePosition: RdCall<Unit, CodeWithMeSourcePositionModel?> = RdCall()

  /** Where the value's type is declared, if known. */
  val computeTypeSourcePosition: RdCall<Unit, CodeWithMeSourcePositionModel?> = RdCall()

  /** The positions where the value is shown inline in the editor. */
  val computeInlineDebuggerData: RdCall<Unit, List<CodeWithMeSourcePositionModel>> = RdCall()
}
