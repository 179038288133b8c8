package com.belrivio.helper;

import java.awt.LayoutManager;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;

/**
 * Panel of one entry of the plugin list; assistive tools see it as a list item.
 */
class ListItemPanel extends JPanel {
    ListItemPanel(LayoutManager layout) {
        super(layout);
    }

    /** Item panel of the renderer's list. */
    ListItemPanel(PluginListRenderer renderer, LayoutManager layout) {
        this(layout);
    }

    @Override
    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            accessibleContext = new AccessibleListItemPanel(this);
        }
        return accessibleContext;
    }

    /** Opens JPanel's protected accessibility context to the classes of this package. */
    class AccessibleItem extends AccessibleJPanel {
    }
}
