package com.jetbrains.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class SmallUtilitiesTest {
  @Test
  void reversedTextReadsBackwardsAlsoInItsParts() {
    ReversedCharSequence reversed = new ReversedCharSequence("abcdef");
    assertEquals("fedcba", new StringBuilder(reversed).toString());
    assertEquals('f', reversed.charAt(0));
    assertEquals("edc", new StringBuilder(reversed.subSequence(1, 4)).toString());
  }

  @Test
  void theSupplierIsAskedOnceAndTheIteratorYieldsOnce() {
    AtomicInteger calls = new AtomicInteger();
    MemoizedSupplier memo = new MemoizedSupplier(() -> "v" + calls.incrementAndGet());
    assertEquals("v1", memo.get());
    assertEquals("v1", memo.get());
    assertEquals(1, calls.get());

    Object element = new Object();
    SingletonIterator iterator = new SingletonIterator(element);
    assertTrue(iterator.hasNext());
    assertSame(element, iterator.next());
    assertFalse(iterator.hasNext());
    assertThrows(NoSuchElementException.class, iterator::next);
  }
}
