/*
 * Shows the dialog that matches the guest session's termination reason; as a Runnable, it runs on
 * whatever thread its caller chooses.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.rd.platform.codeWithMe.session.GuestSessionInfo
import com.jetbrains.thinclient.ui.GuestNotifications

internal class TerminationDialogRunnable(private val client: GuestSessionInfo) : Runnable {
    override fun run() {
        // Any reason not listed below falls into the empty else branch, and no dialog is shown.
        when (client.reason) {
            GuestTerminationReason.FREE_SESSION_ENDED -> GuestNotifications.showTimeIsUpDialog()
            GuestTerminationReason.KICKED_BY_HOST -> GuestNotifications.showKickedByHostDialog()
            // Only the shutdown and exit dialogs receive the session's message text.
            GuestTerminationReason.SHUTDOWN -> GuestNotifications.showShuttingDownDialog(client.message)
            GuestTerminationReason.EXIT -> GuestNotifications.showExitingDialog(client.message)
            GuestTerminationReason.ERROR, GuestTerminationReason.UNKNOWN -> GuestNotifications.showErrorDialog()
            else -> {}
        }
    }
}
