// Stand-in for the host client framework's interface: an extension that creates the recovering strategy of a session.
package com.jetbrains.rdclient.requests.recovering;

import com.intellij.openapi.client.ClientAppSession;

public interface RecoveringStrategyProvider {
  RecoveringStrategy createRecoveringStrategy(ClientAppSession session);
}
