package com.belrivio.helper;

import javax.accessibility.AccessibleRole;
import javax.swing.JPanel;

/**
 * Accessibility context reporting each item as a list item to assistive tools.
 */
class AccessibleListItemPanel extends JPanel.AccessibleJPanel {
    final ListItemPanel outer;

    AccessibleListItemPanel(ListItemPanel outer) {
        // Qualified super call is required because AccessibleJPanel is an inner class of JPanel.
        outer.super();
        this.outer = outer;
    }

    @Override
    public AccessibleRole getAccessibleRole() {
        return AccessibleRole.LIST_ITEM;
    }
}
