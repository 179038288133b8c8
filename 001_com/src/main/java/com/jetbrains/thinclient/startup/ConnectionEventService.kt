/*
 * Holds one application-wide Signal that callers can fire or subscribe to.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.components.Service
import com.jetbrains.rd.util.reactive.Signal

@Service(Service.Level.APP)
class ConnectionEventService {
    /**
     * The service is application-scoped, so every caller shares this one signal; it carries Unit,
     * so only the firing itself matters.
     */
    val signal = Signal<Unit>()

    companion object {
        fun getInstance(): ConnectionEventService = com.intellij.openapi.application.ApplicationManager.getApplication().getService(ConnectionEventService::class.java)
    }
}
