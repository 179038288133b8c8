// Stand-in for the host platform's class: a progress indicator that only holds its state.
package com.intellij.openapi.progress;

public class EmptyProgressIndicator implements ProgressIndicator {
  private volatile String text;
  private volatile double fraction;
  private volatile boolean canceled;

  @Override public void setText(String text) { this.text = text; }
  @Override public String getText() { return text; }
  @Override public void setFraction(double fraction) { this.fraction = fraction; }
  @Override public double getFraction() { return fraction; }
  @Override public void cancel() { canceled = true; }
  @Override public boolean isCanceled() { return canceled; }
}
