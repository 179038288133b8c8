/*
 * Panel UI that paints through JBSwingUtilities.runGlobalCGTransform unless the graphics context
 * is already a Graphics2DDelegate, which is painted as is.
 */
package com.belrivio.helper;

import com.intellij.ui.Graphics2DDelegate;
import com.intellij.util.ui.JBSwingUtilities;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

class GlobalTransformPanelUI extends BasicPanelUI {

    @Override
    public void update(Graphics g, JComponent c) {
        if ((g instanceof Graphics2DDelegate)) {
            super.update(g, c);
        } else {
            super.update(JBSwingUtilities.runGlobalCGTransform(c, g), c);
        }
    }
}
