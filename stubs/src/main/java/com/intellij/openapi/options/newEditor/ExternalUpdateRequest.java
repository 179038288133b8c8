// Stand-in for the host platform's listener interface: a settings page asks the dialog to update it.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.options.Configurable;
import com.intellij.util.messages.Topic;

public interface ExternalUpdateRequest {
  Topic<ExternalUpdateRequest> TOPIC = new Topic<>("settings external update request", ExternalUpdateRequest.class);

  void requestUpdate(Configurable configurable);
}
