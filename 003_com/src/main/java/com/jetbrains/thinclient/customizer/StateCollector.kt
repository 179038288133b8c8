/*
 * Handles a client connection by copying its descriptor label onto the owning ConnectionFlowItem
 * and, if no status is current, running a ConnectionBlock for it.
 */
package com.jetbrains.thinclient.customizer

import com.jetbrains.thinclient.connection.ClientBootstrap
import com.jetbrains.thinclient.connection.ClientConnection
import kotlinx.coroutines.CoroutineScope

internal class StateCollector(private val outer: ConnectionFlowItem) {

    suspend operator fun invoke(scope: CoroutineScope, connection: ClientConnection) {
        val status = ConnectionFlowItem.currentStatus()
        outer.label = connection.descriptor.label
        // The label is updated even when a status already exists.
        if (status == null) {
            ClientBootstrap.instance.runWithConnection(connection, ConnectionBlock(connection))
        }
    }
}
