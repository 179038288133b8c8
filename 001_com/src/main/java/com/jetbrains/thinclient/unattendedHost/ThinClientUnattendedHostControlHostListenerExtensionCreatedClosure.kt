/*
 * Runs as a no-argument callback that stores a new UnattendedHostSession in the host's session
 * property when control flags are present, asserting that no session is already stored.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ThinClientUnattendedHostControlHostListenerExtensionCreatedClosure(
  private val host: ThinClientUnattendedHostControlHost,
  private val lifetime: Lifetime,
  private val model: CodeWithMeUnattendedHostControlModel,
  private val session: ClientAppSession,
) : () -> Unit {
  override fun invoke() {
    val flags = UnattendedHostSession.controlFlags()
    val freeSessions = host.sessionProperty.value == null
    // When no control flags are returned, the callback stops here, so no session is created and
    // the existing property value is kept.
    if (flags == null) return
    // Only one unattended session may exist at a time
    assert(freeSessions) { ASSERTION_MESSAGE }
    // The session is built from the lifetime, model and client session captured at construction.
    host.sessionProperty.value = UnattendedHostSession(lifetime, model, session)
  }

  private companion object {
    private const val ASSERTION_MESSAGE = ""
  }
}
