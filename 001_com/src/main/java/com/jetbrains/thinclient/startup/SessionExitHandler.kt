/*
 * Dispatches the end of a client session by its runtime type: a connected session passes its
 * connection to ClientBridge, and a terminating session runs its termination task.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.welcomeScreen.ThinClientWelcomeManager
import com.jetbrains.thinclient.startup.session.ConnectedSession
import com.jetbrains.thinclient.startup.session.TerminatingSession
import com.jetbrains.thinclient.startup.session.SessionState
import com.jetbrains.thinclient.startup.bridge.ClientBridge

object SessionExitHandler {

    fun onSessionEnd(session: SessionState) {
        handleSession(session)
    }

    // Runs the cleanup for the kind of session that ended, then shows the welcome frame if needed.
    private fun handleSession(session: SessionState) {
        if (session is ConnectedSession) {
            ClientBridge.onConnectedSessionEnd(session.connection())
        }
        else if (session is TerminatingSession) {
            session.terminationTask().runAfterTermination()
        }
        // Reached for every state, including ones that are neither connected nor terminating,
        // which get no cleanup beyond this check.
        ThinClientWelcomeManager.showWelcomeFrameIfNeeded()
    }

}
