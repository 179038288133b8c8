package com.intellij.ide.plugininfo;

import java.io.File;

/** A plug-in as a remote project uses it: its info, the session token and the local file it is kept in. */
public final class RemoteProjectDescriptor {
  private final PluginInfo info;
  private final String token;
  private final File file;

  public RemoteProjectDescriptor(long key, PluginInfo info, String token, File file) {
    this.info = info;
    this.token = token;
    this.file = file;
  }
}
