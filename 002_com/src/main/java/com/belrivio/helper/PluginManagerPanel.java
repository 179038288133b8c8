package com.belrivio.helper;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ui.components.JBCheckBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Lists the paid plug-ins that are disabled, each with a check box, and a button that enables the
 * ticked ones (and restarts the application when any was enabled).
 */
class PluginManagerPanel extends JPanel {
    PluginManagerPanel(List<IdeaPluginDescriptor> disabledPaidPlugins, String buttonText) {
        super(new BorderLayout());
        JPanel boxes = new JPanel(new GridLayout(0, 1));
        ArrayList<JBCheckBox> checkBoxes = new ArrayList<>();
        for (IdeaPluginDescriptor plugin : disabledPaidPlugins) {
            JBCheckBox box = new JBCheckBox(plugin.getName(), true);
            checkBoxes.add(box);
            boxes.add(box);
        }
        JButton enable = new JButton(buttonText);
        enable.addActionListener(new PluginEnableListener(this, disabledPaidPlugins, checkBoxes));
        add(boxes, BorderLayout.CENTER);
        add(enable, BorderLayout.SOUTH);
    }
}
