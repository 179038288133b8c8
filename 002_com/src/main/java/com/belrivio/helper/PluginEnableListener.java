/*
 * Responds to an action by walking the disabled paid plugins and the checkboxes side by side,
 * matched by list index. When the string table is null, it enables each plugin whose box is ticked
 * and restarts the application once if any plugin was enabled. The panel supplies both lists, and
 * they must line up index for index.
 */
package com.belrivio.helper;

import com.S.S.U.udp.ReceiveTimeout;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.ex.ApplicationManagerEx;
import com.intellij.ui.components.JBCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

class PluginEnableListener implements ActionListener {
    final List disabledPaidPlugins;
    final ArrayList checkBoxes;
    final PluginManagerPanel panel;

    /**
     * Both lists are kept by reference, so their contents are read only when the action fires.
     * checkBoxes needs at least as many entries as disabledPaidPlugins, or get throws.
     */
    PluginEnableListener(PluginManagerPanel panel, List disabledPaidPlugins, ArrayList checkBoxes) {
        this.panel = panel;
        this.disabledPaidPlugins = disabledPaidPlugins;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        boolean restartNeeded = false;
        String[] table = StringTable.getStringTable();
        int index = 0;
        boolean selected;

        while(true) {
            // With two plugins and only the second box ticked, index 0 does nothing, and index 1
            // enables its plugin and sets restartNeeded.
            if (index < this.disabledPaidPlugins.size()) {
                try {
                    selected = ((JBCheckBox)this.checkBoxes.get(index)).isSelected();
                    // with a non-null table the first checkbox alone decides the restart
                    if (table != null) {
                        break;
                    }

                    if (selected) {
                        PluginManager.getInstance().enablePlugin(((IdeaPluginDescriptor)this.disabledPaidPlugins.get(index)).getPluginId());
                        restartNeeded = true;
                    }
                } catch (ReceiveTimeout e) {
                    throw e;
                }

                ++index;
                if (table == null) {
                    continue;
                }
            }

            // Reached once every index has been visited, this line reuses selected to carry the
            // restart decision out of the loop.
            selected = restartNeeded;
            break;
        }

        try {
            // The restart happens after the loop, so each chosen plugin is enabled before the
            // application goes down.
            if (selected) {
                ApplicationManagerEx.getApplicationEx().restart(true);
            }
        } catch (ReceiveTimeout e) {
            throw e;
        }
    }
}
