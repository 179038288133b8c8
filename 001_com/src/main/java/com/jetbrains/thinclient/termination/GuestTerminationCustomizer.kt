/*
 * Waits for the first termination handler that GuestTerminationFlow builds from the connection
 * event signal, then returns it. When an auth token is present, it first updates the notifier's
 * suppression flag.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.startup.ConnectionEventService
import kotlinx.coroutines.flow.first

class GuestTerminationCustomizer : TerminationActionCustomizer {
    override suspend fun getTerminationActionSuspending(): TerminationHandler? {
        // This is captured before the suspending wait, so the flag set below reflects the
        // notifier's state when the call began.
        val showNotification = TerminationNotifier.isActive()
        val signal = ConnectionEventService.getInstance().signal.asFlow()

        val terminationHandler =
            GuestTerminationFlow(signal)
                .first()

        if (CodeWithMeGuestBundle.getAuthToNGuest() != null) {
            // Suppression is set to the inverse of the captured active state.
            TerminationNotifier.setSuppressed(!showNotification)
        }
        return terminationHandler
    }
}
