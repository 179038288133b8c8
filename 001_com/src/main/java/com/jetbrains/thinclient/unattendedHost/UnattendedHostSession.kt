package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.rd.util.lifetime.Lifetime

/** The client's session with an unattended host: its control model, for as long as [lifetime] lives. */
class UnattendedHostSession(
  val lifetime: Lifetime,
  val model: CodeWithMeUnattendedHostControlModel,
  val session: ClientAppSession,
) {
  companion object {
    /** The control flags the client sets on an unattended host's session: it sets none, so the array is empty. */
    fun controlFlags(): IntArray = IntArray(0)

    /** The current session of the control host, if any. */
    fun getInstance(): UnattendedHostSession? = ThinClientUnattendedHostControlHost.getInstance().sessionProperty.value
  }

  init {
    // The host forgets the session when it ends
    lifetime.onTermination {
      val property = ThinClientUnattendedHostControlHost.getInstance().sessionProperty
      if (property.value === this) property.value = null
    }
  }
}
