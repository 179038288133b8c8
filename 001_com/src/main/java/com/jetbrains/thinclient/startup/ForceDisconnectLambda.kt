/*
 * Callback that calls DisconnectAction.forceDisconnect unless a retry request returns early first,
 * as decided in invoke.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.thinclient.actions.DisconnectAction

internal class ForceDisconnectLambda(private val protocol: IProtocol) : (Project, Boolean) -> Unit {
  override fun invoke(project: Project, retry: Boolean) {
    // With retry, a null result skips both reconnect and disconnect; without retry, the disconnect
    // always runs.
    if (StringTable.strings() == null) {
      if (retry) return
    }
    else {
      if (retry) {
        // A true result means no forced disconnect is needed
        if (runBlockingCancellable {
          protocol.reconnect()
        }) return
      }
    }

    DisconnectAction.forceDisconnect()
  }
}
