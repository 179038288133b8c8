package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.startup.HostStateHolder
import kotlinx.coroutines.flow.first

class HostStateTerminationCustomizer : TerminationActionCustomizer {
    override suspend fun getTerminationActionSuspending(): TerminationHandler? {
        // the host's state ends the session with its handler, or with the default one when it names none
        return HostStateHolder.getInstance().signal.asFlow().first() ?: DefaultTerminationHandler()
    }
}
