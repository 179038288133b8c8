package com.intellij.ide.remote.proxy;

import org.jetbrains.annotations.Nls;

/**
 * Supplies user-visible strings.
 */
interface StringSupplier {
  @Nls
  String getMessage(long key);

  String getIndexedMessage(int index, long key);
}
