// Stand-in for the host platform's class: computes the full text of a value on request.
package com.intellij.xdebugger.frame;

public abstract class XFullValueEvaluator {
  public abstract void startEvaluation(XFullValueEvaluationCallback callback);

  public interface XFullValueEvaluationCallback {
    void evaluated(String fullValue);

    void errorOccurred(String errorMessage);

    default boolean isObsolete() {
      return false;
    }
  }
}
