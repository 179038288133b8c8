/*
 * Supplies each client app session with a recovering strategy that trusts the backend.
 */
package com.jetbrains.thinclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.recovering.RecoveringStrategy
import com.jetbrains.rdclient.requests.recovering.RecoveringStrategyProvider

class ThinClientRecoveringStrategyProvider : RecoveringStrategyProvider {
  override fun createRecoveringStrategy(session: ClientAppSession): RecoveringStrategy {
    // Each call builds a new strategy bound to the given session.
    return TrustBackendRecoveringStrategy(session)
  }
}
