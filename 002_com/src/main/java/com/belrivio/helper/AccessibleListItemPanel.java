package com.belrivio.helper;

import javax.accessibility.AccessibleRole;
import javax.swing.JPanel;

/**
 * Accessibility context reporting each item as a list item to assistive tools.
 */
class AccessibleListItemPanel extends ListItemPanel.AccessibleItem {
    final ListItemPanel outer;

    AccessibleListItemPanel(ListItemPanel outer) {
        // Qualified super call is required because AccessibleItem is an inner class of ListItemPanel.
        outer.super();
        this.outer = outer;
    }

    @Override
    public AccessibleRole getAccessibleRole() {
        return AccessibleRole.LIST_ITEM;
    }
}
