// Stand-in for the host platform's class: a list optimised for zero or one element (here a plain ArrayList).
package com.intellij.util;

import java.util.ArrayList;

public class SmartList<E> extends ArrayList<E> {
  public SmartList() {
  }
}
