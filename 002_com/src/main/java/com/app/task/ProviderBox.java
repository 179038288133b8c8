package com.app.task;

import com.intellij.ui.components.JBBox;

/** Row of the login providers' buttons. */
class ProviderBox extends JBBox {
    ProviderBox(int axis) {
        super(axis);
        setOpaque(false);
    }
}
