// Stand-in for the host platform's interface: the application-level session of one client.
package com.intellij.openapi.client;

import com.intellij.openapi.components.ComponentManager;

public interface ClientAppSession extends ComponentManager {
}
