/*
 * Suspends until HostTerminationFlow, fed by the authorized connection observable, yields its
 * first handler. If the notifier was active when the call started, it updates the incoming
 * connection notification setting before returning.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.auth.AuthenticationProvider
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import kotlinx.coroutines.flow.first

class HostTerminationCustomizer : TerminationActionCustomizer {
    override suspend fun getTerminationActionSuspending(): TerminationHandler? {
        val signal = AuthenticationProvider.getInstance().createAuthorizedConnectionObservable().asFlow()

        // This is read before the suspending wait, so the later check uses the state at the start
        // of the call.
        val shouldSuppressGuestNotification = TerminationNotifier.isActive()
        val terminationAction = HostTerminationFlow(signal).first()
        if (shouldSuppressGuestNotification) {
            CodeWithMeGuestBundle.setShowIncomingConnectionNotification(IntArray(4))
        }
        return terminationAction
    }
}
