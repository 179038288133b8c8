/*
 * Launches each customizer registered on the ClientCustomizer.DEFAULT extension point as a child
 * coroutine of the given scope, then hands control to connection monitoring. Because invoke
 * returns Nothing, it never returns normally.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.startup.customization.ClientCustomizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

@Suppress("UnstableApiUsage")
internal class CustomizerLaunchLambda(
  private val manager: ConnectionManager2,
  private val connectionInfoFlow: StateFlow<ClientConfig?>,
  private val connectionContext: ConnectionContext,
) {
  // Starts every registered customizer in the scope, then monitors the connection.
  suspend operator fun invoke(scope: CoroutineScope): Nothing {
    val extensionPoint = ClientCustomizer.DEFAULT.getExtensionPoint()
    for (customizer in extensionPoint.extensions) {
      // UNDISPATCHED runs each customizer body at once in the current thread until its first
      // suspension, before the loop moves on.
      scope.launch(start = CoroutineStart.UNDISPATCHED) {
        CustomizerInitializer(customizer, null)(this)
      }
    }
    // This must be typed Nothing to end invoke, and the launched customizers keep running in scope
    // beside it.
    manager.monitorConnection(connectionInfoFlow, connectionContext)
  }
}
