/*
 * Provides an internal action that waits a fixed delay and then ends every wire transport
 * registered with GuestDropConnectionInternalAction, mimicking a dropped connection.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.rd.util.launchOnUiAnyModality
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import org.jetbrains.annotations.ApiStatus

class GuestDropConnectionWithDelayInternalAction : AnAction(CodeWithMeGuestBundle.message("")) {

    companion object {
        /**
         * The drop fires five seconds after the call returns.
         */
        private val terminationDelay = 5.seconds

        @ApiStatus.Internal
        fun dropConnectionWithDelay() {
            // The eternal lifetime means nothing cancels the pending drop once it is scheduled.
            Lifetime.eternal.launchOnUiAnyModality {
                delay(terminationDelay)
                GuestDropConnectionInternalAction.terminateWireTransport()
            }
        }
    }

    override fun getActionUpdateThread(): ActionUpdateThread {
        // Runs update off the UI thread, since it only reads project state.
        return ActionUpdateThread.BGT
    }

    override fun update(e: AnActionEvent) {
        // Visible only when a real (non-default) project is open
        e.presentation.isVisible = e.project?.isDefault == false
    }

    override fun actionPerformed(e: AnActionEvent) {
        dropConnectionWithDelay()
    }

}
