// Stand-in for the host platform's class: the hint label and the hint colours.
package com.intellij.codeInsight.hint;

import javax.swing.JPanel;
import java.awt.Color;

public final class HintUtil {
  public static Color getHintBorderColor() {
    return Color.GRAY;
  }

  public static Color getInformationColor() {
    return new Color(0xF7F7F7);
  }

  public static class HintLabel extends JPanel {
  }
}
