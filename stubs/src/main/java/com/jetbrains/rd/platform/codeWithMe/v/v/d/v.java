// Stand-in for the host platform's (obfuscated) class: usage statistics of a remote panel.
package com.jetbrains.rd.platform.codeWithMe.v.v.d;

public class v {
  private long paintCount;

  public synchronized void countPaint() {
    paintCount++;
  }

  public synchronized long getPaintCount() {
    return paintCount;
  }
}
