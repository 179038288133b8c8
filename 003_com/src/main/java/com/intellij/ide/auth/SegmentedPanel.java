package com.intellij.ide.auth;

import javax.swing.JPanel;

/** A panel whose content follows the choice made in its segmented button ({@link SelectionListener}). */
class SegmentedPanel extends JPanel {
}
