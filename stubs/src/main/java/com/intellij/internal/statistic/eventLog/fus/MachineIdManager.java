// Stand-in for the host platform's class: the machine id, hashed per purpose so that it is anonymous.
package com.intellij.internal.statistic.eventLog.fus;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;

public final class MachineIdManager {
  public static final MachineIdManager INSTANCE = new MachineIdManager();

  private MachineIdManager() {
  }

  /** SHA-256 of the purpose and the system's machine id, or null when the system has none. */
  public String getAnonymizedMachineId(String purpose) {
    String id = null;
    for (String file : new String[]{"/etc/machine-id", "/var/lib/dbus/machine-id"}) {
      try {
        id = Files.readString(Path.of(file)).trim();
        if (!id.isEmpty()) break;
      }
      catch (Exception ignored) {
        id = null;
      }
    }
    if (id == null || id.isEmpty()) return null;
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      return HexFormat.of().formatHex(digest.digest((purpose + id).getBytes(StandardCharsets.UTF_8)));
    }
    catch (Exception e) {
      return null;
    }
  }
}
