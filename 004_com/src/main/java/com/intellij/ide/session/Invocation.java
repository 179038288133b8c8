package com.intellij.ide.session;

import java.util.List;

/** A call to be made with a context and further contexts as its arguments. */
public class Invocation {
  private final List<Context> arguments;
  private final Context target;

  public Invocation(Context[] arguments, Context target, long key) {
    this.arguments = List.of(arguments);
    this.target = target;
  }

  public List<Context> getArguments() {
    return arguments;
  }

  public Context getTarget() {
    return target;
  }
}
