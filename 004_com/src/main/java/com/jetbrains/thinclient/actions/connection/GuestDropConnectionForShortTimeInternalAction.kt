/*
 * An internal-only action that cuts the guest connection for a short time and then restores it.
 * actionPerformed calls the companion routine with a 15-second duration. That routine launches a
 * coroutine which sets a flag, terminates the wire transport, waits, and clears the flag again in
 * finally.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.platform.split.connection.v.g
import com.intellij.platform.split.connection.v.v.v
import com.intellij.util.application
import com.jetbrains.rdclient.client.isConnected
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuestDropConnectionForShortTimeInternalAction : AnAction() {
  companion object {
    /**
     * Length of the drop in seconds; actionPerformed turns it into a Duration.
     */
    private const val DELAY_SECONDS = 15
    fun disableConnectionForSpecifiedDuration(duration: Duration) {
      g.Y.v().v().launch {
        try {
          // This true is undone by the S(false) call in finally, so the flag cannot stay set after
          // the coroutine ends.
          v.s.S(true)
          v.s.x(Duration.ZERO)
          GuestDropConnectionInternalAction.terminateWireTransport()
          // The connection stays down for the whole suspension; cancelling here still runs the
          // finally block.
          delay(duration)
        }
        finally {
          // always restore the connection, also when cancelled
          v.s.S(false)
        }
      }
    }
  }

  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT
  override fun update(e: AnActionEvent) {
    e.presentation.isVisible = application.isInternal && ClientSessionsUtil.getCurrentSession(application).isConnected.value
  }

  override fun actionPerformed(e: AnActionEvent) {
    disableConnectionForSpecifiedDuration(DELAY_SECONDS.seconds)
  }
}
