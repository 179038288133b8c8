package com.jetbrains.thinclient.termination

import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.session.GuestSessionInfo
import com.jetbrains.thinclient.CodeWithMeGuestBundle

/**
 * Termination handler for a guest session: uses the session's own message when present and
 * shows the dialog matching the termination reason once the session has terminated.
 */
internal class TerminationNotifier(private val client: GuestSessionInfo) : TerminationHandler
{
    override val message: String
        get() = client.message ?: CodeWithMeGuestBundle.message(messageKey)

    override fun runAfterTermination() {
        application.invokeLater(TerminationDialogRunnable(client))
    }

    companion object {
        private const val messageKey = ""

        // The obfuscator's flag its callers branch on: true on the normal path, where each disconnect signal
        // gives a handler and no marker is set.
        @Volatile private var suppressed = true

        fun isSuppressed(): Boolean = suppressed

        fun isActive(): Boolean = !suppressed

        fun setSuppressed(value: Boolean) {
            suppressed = value
        }
    }
}
