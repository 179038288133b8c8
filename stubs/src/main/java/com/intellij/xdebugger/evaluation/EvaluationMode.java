// Stand-in for the host platform's enum: whether an evaluated text is one expression or a code fragment.
package com.intellij.xdebugger.evaluation;

public enum EvaluationMode {
  EXPRESSION, CODE_FRAGMENT
}
