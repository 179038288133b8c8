package com.jetbrains.thinclient.sshAgentProxy;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** How SSH agent requests are answered: the forwarding type and, for a given key, its file (empty: the auto-detected key). */
public class ConnectionParams {
  /** The key files looked for in the user's .ssh folder, in this order. */
  static final List<String> DEFAULT_KEY_FILES = List.of("id_ed25519", "id_ecdsa", "id_rsa");

  private ForwardingType forwardingType = ForwardingType.LocalAgent;
  private String filePath = "";

  public ForwardingType getForwardingType() {
    return forwardingType;
  }

  public void setForwardingType(ForwardingType forwardingType) {
    this.forwardingType = forwardingType;
  }

  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath == null ? "" : filePath;
  }

  /** The first default key file that exists in the user's .ssh folder, or null. */
  public String getAutodetectedKeyPath() {
    Path sshDir = Path.of(System.getProperty("user.home"), ".ssh");
    for (String name : DEFAULT_KEY_FILES) {
      Path key = sshDir.resolve(name);
      if (Files.isRegularFile(key)) return key.toString();
    }
    return null;
  }

  /** The key file to use: the given one, else the auto-detected one. */
  public String getResolvedKeyPath() {
    return filePath.isBlank() ? getAutodetectedKeyPath() : filePath;
  }

  @Override
  public String toString() {
    return forwardingType + (forwardingType == ForwardingType.SpecifiedKey ? " " + filePath : "");
  }
}
