package com.intellij.ide.auth;

/**
 * A callback that takes a long value and a Context and returns nothing.
 */
public interface EventHandler
{
  void handle(long l, Context context);
}
