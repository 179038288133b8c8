// Stand-in for the host platform's interface: progress text, fraction and cancellation of a task.
package com.intellij.openapi.progress;

public interface ProgressIndicator {
  void setText(String text);

  String getText();

  void setFraction(double fraction);

  double getFraction();

  void cancel();

  boolean isCanceled();

  default void checkCanceled() {
    if (isCanceled()) throw new java.util.concurrent.CancellationException();
  }
}
