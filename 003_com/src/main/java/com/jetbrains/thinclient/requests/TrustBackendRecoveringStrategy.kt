package com.jetbrains.thinclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.recovering.RecoveringStrategy

/**
 * Recovering strategy of a thin client session: after a reconnection the backend's state is taken as the truth,
 * so nothing is replayed from the client side.
 */
class TrustBackendRecoveringStrategy(val session: ClientAppSession) : RecoveringStrategy
