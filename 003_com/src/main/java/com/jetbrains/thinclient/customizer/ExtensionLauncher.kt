/*
 * Runs each registered customizer as a child coroutine of the caller's scope, then gives the
 * connection state flow to the owner.
 */
package com.jetbrains.thinclient.customizer

import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.connection.termination.ClientCustomizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ExtensionLauncher(private val owner: ConnectionFlowItem, private val flow: StateFlow<ConnectionInfo>) {
  // Starts every registered customizer, then hands over to the owner for good.
  suspend fun run(receiver: CoroutineScope) {
    for (customizer in ClientCustomizer.DEFAULT.extensionPoint().extensionList)
      // Undispatched start runs each customizer at once until its first suspension, so all begin
      // in list order before watching starts.
      receiver.launch(start = CoroutineStart.UNDISPATCHED) { CustomizerLaunch(customizer).run(this) }

    // Customizers keep running alongside this call, because launch does not wait for them.
    owner.watchConnection(flow)
  }
}
