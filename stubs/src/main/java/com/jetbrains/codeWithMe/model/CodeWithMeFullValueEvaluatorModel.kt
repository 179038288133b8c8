// Stand-in for the host protocol model: the host's evaluator of a value's full text, started by a call.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall

class CodeWithMeFullValueEvaluatorModel {
  val startEvaluation: RdCall<Unit, FullValueStartEvalCallResult> = RdCall()
}
