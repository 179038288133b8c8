// Stand-in for the host platform's class: evaluates expressions in a debug session and finds the expression at an offset.
package com.intellij.xdebugger.evaluation;

import com.intellij.xdebugger.XExpression;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.frame.XValue;
import org.jetbrains.concurrency.Promise;

public abstract class XDebuggerEvaluator {
  public abstract void evaluate(XExpression expression, XEvaluationCallback callback, XSourcePosition expressionPosition);

  /** Evaluates a typed text. */
  public abstract void evaluate(String expression, XEvaluationCallback callback, XSourcePosition expressionPosition);

  /** The range of the expression at {@code offset} of the current file; a null result when there is none. */
  public abstract Promise<ExpressionInfo> getExpressionInfoAtOffsetAsync(int offset);

  public interface XEvaluationCallback {
    void evaluated(XValue result);

    void errorOccurred(String errorMessage);
  }
}
