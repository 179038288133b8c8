// Stand-in for the host platform's (obfuscated) class: sorts protocol connections into good (z) and bad (v) ones.
package com.jetbrains.rd.platform.codeWithMe.v.f.z;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class C {
  private final Set<q> good = ConcurrentHashMap.newKeySet();
  private final Set<q> bad = ConcurrentHashMap.newKeySet();

  public void z(q connection) {
    bad.remove(connection);
    good.add(connection);
  }

  public void v(q connection) {
    good.remove(connection);
    bad.add(connection);
  }

  public boolean isGood(q connection) {
    return good.contains(connection);
  }
}
