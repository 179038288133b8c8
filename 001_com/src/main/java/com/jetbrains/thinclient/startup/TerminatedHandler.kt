/*
 * Forwards a termination notice from the connection model to the session properties. It fires
 * their terminated event with a TerminationInfo carrying the notice's reason and message.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.codeWithMe.model.Terminated
import com.jetbrains.rd.platform.codeWithMe.session.ClientSessionProperties
import com.jetbrains.rd.platform.codeWithMe.session.TerminationInfo

internal class TerminatedHandler(private val owner: ClientSessionProperties) : (Terminated) -> Unit {
    override fun invoke(terminated: Terminated) {
        // A new TerminationInfo is built on each call, copying only the reason and the message.
        owner.terminated.fire(TerminationInfo(terminated.reason, terminated.message))
    }
}
