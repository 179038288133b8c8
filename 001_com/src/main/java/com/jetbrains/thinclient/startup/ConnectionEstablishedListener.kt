/*
 * Completes a caller-owned deferred with default client settings when the connection callback
 * fires.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.startup.config.ClientConfig
import kotlinx.coroutines.CompletableDeferred

class ConnectionEstablishedListener internal constructor(
    private val deferred: CompletableDeferred<ClientConfig>
) : ConnectionContext {

    override fun onConnectionEstablished() {
        // A second call keeps the first value.
        deferred.complete(ClientConfig.createDefault())
    }

}
