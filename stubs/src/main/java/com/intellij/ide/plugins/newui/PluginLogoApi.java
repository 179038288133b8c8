// Stand-in for the host platform's class: plug-in logos.
package com.intellij.ide.plugins.newui;

import com.intellij.ide.plugins.IdeaPluginDescriptor;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class PluginLogoApi {
  private PluginLogoApi() {
  }

  /** The plug-in's logo at the size (a blank image here, as no logos are shipped). */
  public static Icon getIcon(IdeaPluginDescriptor plugin, int width, int height, Object project) {
    return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
  }
}
