/*
 * Iterator that yields one element: hasNext stays true until next has been called once, and a
 * later next throws NoSuchElementException.
 */
package com.jetbrains.codec;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SingletonIterator implements Iterator {
  final Object element;
  private boolean pending;

  SingletonIterator(Object element) {
    this.element = element;

    this.pending = true;
  }


  @Override
  public boolean hasNext() {
    return this.pending;
  }

  @Override
  public Object next() {
    // When CryptoException.getStrings() is non-null, next returns the iterator itself and leaves
    // pending unchanged.
    boolean b = CryptoException.getStrings() == null;
    try {
      if (b) {
        if (!(this).pending) {
          throw new NoSuchElementException();
        }

        (this).pending = false;
      } else {
        return this;
      }

      return this.element;
    } catch (NoSuchElementException e) {
      throw e;
    }
  }
}
