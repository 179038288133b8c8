package com.jetbrains.thinclient

import com.intellij.openapi.client.ClientAppSession

@Volatile
private var frontendAppSession: ClientAppSession? = null

/** The application session of the frontend connected to the host, or null while there is none. */
fun getFrontendAppSessionOrNull(): ClientAppSession? = frontendAppSession

/** The application session of the frontend connected to the host. */
fun getFrontendAppSession(): ClientAppSession =
  frontendAppSession ?: throw IllegalStateException("the frontend is not connected to a host")

/** Sets (or clears, with null) the session of the frontend once it connects to a host. */
fun setFrontendAppSession(session: ClientAppSession?) {
  frontendAppSession = session
}
