/*
 * Fallback termination handler that supplies a bundle message and takes no follow-up action.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.thinclient.CodeWithMeGuestBundle

internal class DefaultTerminationHandler : TerminationHandler {
    override fun runAfterTermination() {
        // Do nothing by default.
    }

    /**
     * Resolved from the bundle on every read, not cached.
     */
    override val message: String
        get() = CodeWithMeGuestBundle.message(messageKey)

    companion object {
        private const val messageKey = ""
    }
}
