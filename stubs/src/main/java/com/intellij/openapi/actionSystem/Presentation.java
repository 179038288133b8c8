// Stand-in for the host platform's class: the text, icon and state of an action where it is shown.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;
import java.util.function.Supplier;

public class Presentation {
  private Supplier<String> text = () -> null;
  private boolean enabled = true;
  private boolean visible = true;
  private Icon icon;
  private Icon selectedIcon;

  public String getText() { return text.get(); }
  public void setText(String text) { this.text = () -> text; }
  public void setTextSupplier(Supplier<String> text) { this.text = text; }
  public boolean isEnabled() { return enabled; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }
  public boolean isVisible() { return visible; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public boolean isEnabledAndVisible() { return enabled && visible; }
  public void setEnabledAndVisible(boolean value) { enabled = value; visible = value; }
  public Icon getIcon() { return icon; }
  public void setIcon(Icon icon) { this.icon = icon; }
  public Icon getSelectedIcon() { return selectedIcon; }
  public void setSelectedIcon(Icon icon) { this.selectedIcon = icon; }
}
