// Stand-in for the host platform's listener interface: told when the active completion popup of a project changes.
package com.intellij.codeInsight.lookup;

import com.intellij.util.messages.Topic;

public interface LookupManagerListener {
  Topic<LookupManagerListener> TOPIC = new Topic<>(LookupManagerListener.class);

  void activeLookupChanged(Lookup oldLookup, Lookup newLookup);
}
