// Stand-in for the host platform's (obfuscated) holder of the idle client event.
package com.jetbrains.rd.platform.codeWithMe.v;

import com.jetbrains.rd.platform.codeWithMe.events.ClientEvent;

public final class M {
  public static final ClientEvent d = new ClientEvent("idle");
}
