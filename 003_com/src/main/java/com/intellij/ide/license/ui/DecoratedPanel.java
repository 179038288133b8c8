package com.intellij.ide.license.ui;

import com.intellij.ui.components.JBPanel;

/** A section of a licence panel with its border and background applied. */
class DecoratedPanel extends JBPanel {
}
