package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.client.sync.CallContext
import com.jetbrains.rd.platform.codeWithMe.client.sync.PropertySync
import com.jetbrains.rd.platform.codeWithMe.property.SyncedPropertyView
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine

/**
 * Syncs the connection's property view on the state machine's call context,
 * when the view supports syncing.
 */
internal class DownloadCoroutine(private val connector: ClientConnection) {

    suspend fun run() {
        (connector.session.flow as? SyncedPropertyView)?.apply {
            PropertySync.sync(this, ConnectionStateMachine.callContext)
        }
    }
}
