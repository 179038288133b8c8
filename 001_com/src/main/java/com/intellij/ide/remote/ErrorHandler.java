package com.intellij.ide.remote;

import com.intellij.ide.codewithme.ui.Handler;
import com.intellij.ide.remote.proxy.Callback;
import com.intellij.remote.api.ValueProvider;

import java.util.List;

/**
 * Shows the licence errors and choices about a target to the user.
 */
public interface ErrorHandler {
  boolean checkAccess(long key, Target target, boolean primary, boolean secondary);

  boolean checkPermission(int keyHigh, Target target, long keyLow, boolean primary, boolean secondary);

  void notifyListener(int keyHigh, Target target, boolean primary, boolean secondary, long keyLow);

  void sendMessage(long key, Target target);

  void postCallback(long key, Target target, Callback callback);

  List listEntries(Target target, long key, ValueProvider provider);

  String resolveName(Target target, boolean flag, long key);

  String formatMessage(int keyHigh, Target target, boolean flag, long keyLow);

  Handler getDelegate(long key);
}
