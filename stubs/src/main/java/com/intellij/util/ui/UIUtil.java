// Stand-in for the host platform's class: UI helpers.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

public final class UIUtil {
  private UIUtil() {
  }

  public static Color getListBackground() {
    Color c = javax.swing.UIManager.getColor("List.background");
    return c != null ? c : Color.WHITE;
  }

  public static Color getListBackground(boolean selected, boolean focused) {
    if (!selected) return getListBackground();
    Color c = javax.swing.UIManager.getColor(focused ? "List.selectionBackground" : "List.selectionInactiveBackground");
    return c != null ? c : new Color(0xD5E1F2);
  }

  public static Color getListForeground(boolean selected, boolean focused) {
    Color c = javax.swing.UIManager.getColor(selected ? "List.selectionForeground" : "List.foreground");
    return c != null ? c : Color.BLACK;
  }

  public static Color getLabelDisabledForeground() {
    Color color = UIManager.getColor("Label.disabledForeground");
    return color != null ? color : Color.GRAY;
  }

  /** A CSS declaration of the font, colour and link colour for HTML text (size in pixels). */
  public static String getCssFontDeclaration(Font font, Color foreground, Color linkColor, String liImg) {
    StringBuilder css = new StringBuilder("<style>body, div, td, p {font-family:'").append(font.getFamily())
      .append("'; font-size:").append(font.getSize()).append("px;");
    if (foreground != null) {
      css.append(" color:").append(hex(foreground)).append(';');
    }
    css.append('}');
    if (linkColor != null) {
      css.append(" a {color:").append(hex(linkColor)).append(";}");
    }
    if (liImg != null) {
      css.append(" li {list-style-image:url(").append(liImg).append(");}");
    }
    return css.append("</style>").toString();
  }

  private static String hex(Color color) {
    return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
  }

  /** The colour with its alpha set to [alpha]. */
  public static Color withAlpha(Color color, int alpha) {
    return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
  }

  public static Color toAlpha(Color color, int alpha) {
    return withAlpha(color, alpha);
  }

  /** Lays out [component] and all its children. */
  public static void layoutRecursively(java.awt.Component component) {
    component.doLayout();
    if (component instanceof java.awt.Container container) {
      for (java.awt.Component child : container.getComponents()) layoutRecursively(child);
    }
  }

  /** A traverser of the component tree under [root]. */
  public static UiTraverser uiTraverser(java.awt.Component root) {
    return new UiTraverser(root);
  }

  public static final class UiTraverser {
    private final java.awt.Component root;

    UiTraverser(java.awt.Component root) {
      this.root = root;
    }

    /** The root and its descendants, each before its children. */
    public com.intellij.util.containers.JBIterable<java.awt.Component> preOrderDfsTraversal() {
      java.util.List<java.awt.Component> result = new java.util.ArrayList<>();
      collect(root, result);
      return com.intellij.util.containers.JBIterable.from(result);
    }

    private static void collect(java.awt.Component component, java.util.List<java.awt.Component> result) {
      result.add(component);
      if (component instanceof java.awt.Container container) {
        for (java.awt.Component child : container.getComponents()) collect(child, result);
      }
    }
  }

  /** Whether the current look and feel is a dark one. */
  /** The first component of [type] in the tree under [parent] (itself included), depth first. */
  public static <T extends javax.swing.JComponent> T findComponentOfType(javax.swing.JComponent parent, Class<T> type) {
    java.util.List<T> found = findComponentsOfType(parent, type);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The components of [type] in the tree under [parent] (itself included), depth first. */
  public static <T extends javax.swing.JComponent> java.util.List<T> findComponentsOfType(javax.swing.JComponent parent, Class<T> type) {
    java.util.List<T> result = new java.util.ArrayList<>();
    java.util.ArrayDeque<java.awt.Component> stack = new java.util.ArrayDeque<>();
    if (parent != null) stack.push(parent);
    while (!stack.isEmpty()) {
      java.awt.Component c = stack.pop();
      if (type.isInstance(c)) result.add(type.cast(c));
      if (c instanceof java.awt.Container container) {
        java.awt.Component[] children = container.getComponents();
        for (int i = children.length - 1; i >= 0; i--) stack.push(children[i]);
      }
    }
    return result;
  }

  public static boolean isUnderDarcula() {
    javax.swing.LookAndFeel laf = javax.swing.UIManager.getLookAndFeel();
    return laf != null && laf.getName().toLowerCase(java.util.Locale.ROOT).contains("dark");
  }

  /** Runs [runnable] on the Swing thread and waits for it (at once when already there). */
  public static void invokeAndWaitIfNeeded(Runnable runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      javax.swing.SwingUtilities.invokeAndWait(runnable);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }

  /** Runs [runnable] on the Swing thread: at once when already there. */
  /** Sets {@code cursor} on {@code component} unless it already has it. */
  public static void setCursor(java.awt.Component component, java.awt.Cursor cursor) {
    if (component.getCursor() != cursor) component.setCursor(cursor);
  }

  public static void invokeLaterIfNeeded(Runnable runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) runnable.run();
    else javax.swing.SwingUtilities.invokeLater(runnable);
  }

  /** The font with a fallback for glyphs it lacks (the logical "Dialog" family covers them). */
  public static java.awt.Font getFontWithFallback(java.awt.Font font) {
    return font;
  }
}
