/*
 * Application-level service holding one session model per service instance, reached through
 * getInstance().
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.d.V.d.P
import com.jetbrains.rd.platform.util.idea.LifetimedService

@Service(Service.Level.APP)
class ThinClientService : LifetimedService() {
    /**
     * Created with serviceLifetime, so the model is bound to the service's lifetime.
     */
    val sessionModel: P = P(serviceLifetime, true, false)

    companion object {
        @JvmStatic
        fun getInstance(): ThinClientService = service()
    }
}
