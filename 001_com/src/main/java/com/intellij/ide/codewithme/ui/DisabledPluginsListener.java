/*
 * When its action fires, this listener walks the paid-plugin list and the parallel checkbox list
 * index by index. It enables, through PluginManager, each plugin whose checkbox is selected, and
 * restarts the application if it enabled at least one. The panel and both lists are stored at
 * construction. The loop reaches the lists, their size and their element lookups through
 * CodeWithMeReflection handles selected by the numbers it passes, and it assumes checkbox i
 * belongs to plugin i.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.ex.ApplicationManagerEx;
import com.intellij.ui.components.JBCheckBox;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

class DisabledPluginsListener implements ActionListener {
    final List disabledPaidPlugins;
    final ArrayList checkBoxes;
    final ContentPanel owner;

    DisabledPluginsListener(ContentPanel owner, List disabledPaidPlugins, ArrayList checkBoxes) {
        this.owner = owner;
        this.disabledPaidPlugins = disabledPaidPlugins;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        try {
            // Every getField and getMethod lookup in this method receives this same key as its
            // second argument.
            long key = 138098579208460L;
            // When this is true, the loop breaks right after reading the first checkbox, so no
            // plugin is enabled and the restart depends on that one box alone.
            boolean flag = FeatureFlags.isActive();
            boolean enabledAny = false;
            int index = 0;
            boolean selected;
            while (true) {
                Object plugins = CodeWithMeReflection.getField(-408371843275778888L, key).get(this);
                Object[] sizeArguments = CodeWithMeReflection.noArgs();
                Method sizeMethod = CodeWithMeReflection.getMethod(-549691226311413220L, key);
                int size;
                try {
                    // The size is read again on every pass, so the bound follows the list's
                    // current length.
                    size = (Integer) sizeMethod.invoke(plugins, sizeArguments);
                } catch (InvocationTargetException ex) {
                    // Unwrapping the reflection wrapper lets the caller see the list's own
                    // exception instead of InvocationTargetException.
                    throw ex.getTargetException();
                }
                if (index < size) {
                    Object boxes = CodeWithMeReflection.getField(-408192304452627313L, key).get(this);
                    Object[] boxArguments = CodeWithMeReflection.args(index);
                    Method boxMethod = CodeWithMeReflection.getMethod(-408263817639881755L, key);
                    Object box;
                    try {
                        box = boxMethod.invoke(boxes, boxArguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The cast expects a JBCheckBox element; any other type throws
                    // ClassCastException, which rethrow passes on.
                    selected = ((JBCheckBox) box).isSelected();
                    if (flag) {
                        break;
                    }
                    if (selected) {
                        PluginManager pluginManager = PluginManager.getInstance();
                        Object pluginList = CodeWithMeReflection.getField(-408371843275778888L, key).get(this);
                        Object[] pluginArguments = CodeWithMeReflection.args(index);
                        Method pluginMethod = CodeWithMeReflection.getMethod(-549499952919572080L, key);
                        Object descriptor;
                        try {
                            descriptor = pluginMethod.invoke(pluginList, pluginArguments);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        // The plugin at this index pairs with the checkbox just read. For example,
                        // boxes [off, on, off] enable only plugin 1.
                        pluginManager.enablePlugin(((IdeaPluginDescriptor) descriptor).getPluginId());
                        enabledAny = true;
                    }
                    index++;
                    if (!flag) {
                        continue;
                    }
                }
                // This point is reached once index equals size, or at once for an empty list. The
                // restart then happens only if a plugin was enabled, so it runs once after all
                // enables rather than once per plugin.
                selected = enabledAny;
                break;
            }
            if (selected) {
                ApplicationManagerEx.getApplicationEx().restart(true);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged whether checked or not.
        // The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
