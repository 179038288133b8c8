// Stand-in for the host protocol model: a named debugger value shared by the host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdProperty

class CodeWithMeNamedValueModel {
  /** The evaluator of the value's full text, null while the value has none. */
  val fullValueEvaluator: RdProperty<CodeWithMeFullValueEvaluatorModel?> = RdProperty(null)
}
