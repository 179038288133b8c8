// Stand-in for the host client framework's accessor of the frontend session of a container.
@file:JvmName("FrontendSessionKt")
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.ComponentManager

/** The client session of [container], or null when the container is gone. */
fun getFrontendSessionOrNull(container: ComponentManager?): ClientAppSession? =
  container?.takeUnless { it.isDisposed }?.let { ClientSessionsUtil.getCurrentSession(it) }
