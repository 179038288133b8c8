// Stand-in for the host client framework's accessors of a project's frontend session and its protocol model.
@file:JvmName("FrontendProjectSessionKt")
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.FrontendProtocolModel
import java.util.Collections
import java.util.WeakHashMap

private val models: MutableMap<ClientProjectSession, FrontendProtocolModel> = Collections.synchronizedMap(WeakHashMap())

/** The frontend session of the project (the client currently served in it). */
fun Project.getFrontendProjectSession(): ClientProjectSession = ClientSessionsUtil.getCurrentSession(this)

val Project.frontendProjectSession: ClientProjectSession
  @JvmName("frontendProjectSessionOf") get() = getFrontendProjectSession()

/** The protocol model the session shares with its host; one per session. */
fun getProtocolModel(session: ClientProjectSession): FrontendProtocolModel =
  synchronized(models) { models.getOrPut(session) { FrontendProtocolModel() } }

val ClientProjectSession.protocolModel: FrontendProtocolModel
  @JvmName("protocolModelOf") get() = getProtocolModel(this)
