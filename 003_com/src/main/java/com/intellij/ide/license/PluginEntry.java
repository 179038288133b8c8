package com.intellij.ide.license;

import com.intellij.ide.plugininfo.PluginInfo;
import com.intellij.ide.plugininfo.RemoteProjectDescriptor;

/** One licensed plug-in of a licensing session, with the descriptor of how the remote project uses it. */
final class PluginEntry {
  private final LicensingSession session;
  private final PluginInfo info;
  private final RemoteProjectDescriptor descriptor;

  PluginEntry(LicensingSession session, long key, PluginInfo info, RemoteProjectDescriptor descriptor) {
    this.session = session;
    this.info = info;
    this.descriptor = descriptor;
  }
}
