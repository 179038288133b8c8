package com.intellij.ide.codewithme.ui;

import javax.swing.JPanel;

/**
 * The panel listing disabled paid plug-ins with a check box each.
 */
class ContentPanel extends JPanel {
}
