// Stand-in for the host platform's class: reflection helpers.
package com.intellij.util;

import java.util.List;
import java.util.stream.Collectors;

public final class ReflectionUtilRt {
  private ReflectionUtilRt() {
  }

  /** The class of the stack frame {@code framesToSkip} frames above the caller of this method, or null. */
  public static Class<?> findCallerClass(int framesToSkip) {
    List<Class<?>> classes = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
      .walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass).collect(Collectors.toList()));
    int index = framesToSkip + 1;
    return index < classes.size() ? classes.get(index) : null;
  }
}
