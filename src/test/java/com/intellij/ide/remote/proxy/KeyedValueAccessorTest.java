package com.intellij.ide.remote.proxy;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class KeyedValueAccessorTest {
  @Test
  void statusQueriesAreFixedToFalseOrNull() {
    KeyedValueAccessor accessor = new KeyedValueAccessor(null, "key");
    assertFalse(accessor.isEnabled(1L));
    assertFalse(accessor.isReady(1L));
    assertFalse(accessor.isPending(1L));
    assertFalse(accessor.isClosed(1L));
    assertFalse(accessor.checkFlag(3, 1L));
    assertFalse(accessor.setFlag(3, 1L));
    assertNull(accessor.getTimestamp(0, 1L));
    assertNull(accessor.getLabel(1L));
  }
}
