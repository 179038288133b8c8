// Stand-in for the host platform's interface: enables and disables plug-ins.
package com.intellij.ide.plugins;

import java.util.Collection;

public interface PluginEnabler {
  boolean enable(Collection<? extends IdeaPluginDescriptor> descriptors);

  boolean disable(Collection<? extends IdeaPluginDescriptor> descriptors);

  static PluginEnabler getInstance() {
    return Holder.INSTANCE;
  }

  final class Holder {
    private static final PluginEnabler INSTANCE = new PluginEnabler() {
      @Override
      public boolean enable(Collection<? extends IdeaPluginDescriptor> descriptors) {
        boolean changed = false;
        for (IdeaPluginDescriptor d : descriptors) {
          changed |= PluginManager.getInstance().enablePlugin(d.getPluginId());
        }
        return changed;
      }

      @Override
      public boolean disable(Collection<? extends IdeaPluginDescriptor> descriptors) {
        boolean changed = false;
        for (IdeaPluginDescriptor d : descriptors) {
          changed |= PluginManager.getInstance().disablePlugin(d.getPluginId());
        }
        return changed;
      }
    };

    private Holder() {
    }
  }
}
