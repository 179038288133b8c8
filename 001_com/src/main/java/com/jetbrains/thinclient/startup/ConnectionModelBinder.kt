/*
 * Binds a connection model to the shared session properties from
 * ClientSessionProperties.getInstance() for the given lifetime. Session status and free-session
 * remaining time are mirrored into matching properties, and termination notices go to a
 * TerminatedHandler.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.codeWithMe.model.ConnectionModel
import com.jetbrains.rd.platform.codeWithMe.session.ClientSessionProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.flowInto

internal class ConnectionModelBinder(private val lifetime: Lifetime) : (ConnectionModel) -> Unit {
    override fun invoke(model: ConnectionModel) {
        val observables = ClientSessionProperties.getInstance()
        // Connection-bound model properties
        model.sessionStatus.flowInto(lifetime, observables.sessionStatus)

        // flowInto keeps copying each new value until the lifetime ends.
        model.freeSessionRemainingTimeMs.flowInto(lifetime, observables.freeSessionRemainingTimeMs)
        // Each notice makes the handler fire the session's terminated event.
        model.terminated.advise(lifetime, TerminatedHandler(observables))
    }
}
