// Stand-in for the host platform's class: the check box look; tells where a check box's text is drawn.
package com.intellij.ide.ui.laf.darcula.ui;

import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicCheckBoxUI;

public class DarculaCheckBoxUI extends BasicCheckBoxUI {
  /** The rectangle the check box's text is laid out in. */
  public Rectangle getTextRect(JCheckBox checkBox) {
    Insets insets = checkBox.getInsets();
    Rectangle view = new Rectangle(insets.left, insets.top,
                                   checkBox.getWidth() - insets.left - insets.right,
                                   checkBox.getHeight() - insets.top - insets.bottom);
    Rectangle icon = new Rectangle();
    Rectangle text = new Rectangle();
    FontMetrics metrics = checkBox.getFontMetrics(checkBox.getFont());
    SwingUtilities.layoutCompoundLabel(checkBox, metrics, checkBox.getText(), UIManager.getIcon("CheckBox.icon"),
                                       checkBox.getVerticalAlignment(), checkBox.getHorizontalAlignment(),
                                       checkBox.getVerticalTextPosition(), checkBox.getHorizontalTextPosition(),
                                       view, icon, text, checkBox.getIconTextGap());
    return text;
  }
}
