package com.intellij.ide.license.ui;

import com.intellij.ui.components.JBPanel;

/** A panel that shows one of several cards (such as the buy options or a banner). */
class CardPanel extends JBPanel {
}
