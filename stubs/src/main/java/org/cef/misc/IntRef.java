// Stand-in for the browser runtime's class: an int passed by reference.
package org.cef.misc;

public class IntRef {
  private int value;

  public IntRef() {
  }

  public IntRef(int value) {
    this.value = value;
  }

  public int get() {
    return value;
  }

  public void set(int value) {
    this.value = value;
  }
}
