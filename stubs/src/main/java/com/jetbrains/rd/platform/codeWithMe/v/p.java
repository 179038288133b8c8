// Stand-in for the host platform's (obfuscated) holder of the default connection state.
package com.jetbrains.rd.platform.codeWithMe.v;

public final class p {
  public static final d d = new d("default");
}
