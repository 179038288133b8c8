// Stand-in for the host platform's icon holder: empty icons of the right size.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public final class AllIcons {
  private static Icon icon() {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }

  public static final class Actions {
    public static final Icon Back = icon();
    public static final Icon EnableNewUiSelected = icon();
  }

  public static final class Plugins {
    public static final Icon PluginLogo = icon();
    public static final Icon Disabled = icon();
  }

  public static final class Ide {
    public static final Icon External_link_arrow = icon();
  }

  public static final class General {
    public static final Icon NotificationWarning = icon();
    public static final Icon SuccessLogin = icon();
    public static final Icon ArrowDown = icon();
    public static final Icon ArrowRight = icon();
    public static final Icon ContextHelp = icon();
  }

  public static final class Toolwindows {
    public static final javax.swing.Icon ToolWindowProject = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(13, 13, java.awt.image.BufferedImage.TYPE_INT_ARGB));
  }

  public static final class Debugger {
    public static final javax.swing.Icon Console = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
  }
}
