// Stand-in for the host platform's service: the observable properties of the client's session.
package com.jetbrains.rd.platform.codeWithMe.session

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

open class ClientSessionProperties {
  companion object {
    @JvmStatic
    fun getInstance(): ClientSessionProperties = ApplicationManager.getApplication().getService(ClientSessionProperties::class.java)
  }

  val sessionStatus: Property<String?> = Property(null)
  val freeSessionRemainingTimeMs: Property<Long?> = Property(null)
  val terminated: Signal<TerminationInfo> = Signal()
}
