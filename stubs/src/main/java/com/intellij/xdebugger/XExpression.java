// Stand-in for the host platform's interface: a text to evaluate in the debugger.
package com.intellij.xdebugger;

import com.intellij.xdebugger.evaluation.EvaluationMode;

public interface XExpression {
  String getExpression();

  String getCustomInfo();

  EvaluationMode getMode();
}
