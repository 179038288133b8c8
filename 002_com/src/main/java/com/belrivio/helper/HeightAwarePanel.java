/*
 * Panel owned by a LoginPanel2 whose minimum size grows with its laid-out height.
 */
package com.belrivio.helper;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

// Never reports a minimum height below the panel's current height.
class HeightAwarePanel extends JPanel {
    final LoginPanel2 outer;

    HeightAwarePanel(LoginPanel2 outer, LayoutManager layout) {
        super(layout);
        this.outer = outer;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension size = super.getMinimumSize();
        // Example: layout minimum height 40 and current height 120 give 120; before the first
        // layout getHeight is 0, so 40 stands. Width stays as the layout reports.
        size.height = Math.max(getHeight(), size.height);
        return size;
    }
}
