/*
 * Sends a list of graphics device models, captured at construction, to a remote control session by
 * firing its update signal when invoked.
 */
package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import kotlinx.coroutines.CoroutineScope

internal class UnattendedHostSessionUpdateGraphicsDevicesClosure(
  private val session: RemoteControlSession,
  private val devicesModel: List<RemoteGraphicsDeviceModel>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Every call fires the same list captured by the constructor.
    session.updateGraphicsDevices.fire(devicesModel)
  }
}
