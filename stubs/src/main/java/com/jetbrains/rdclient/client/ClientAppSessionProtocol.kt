// Stand-in for the host client framework's accessor: the protocol a client's application session talks over.
@file:JvmName("ClientAppSessionProtocolKt")
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.Collections
import java.util.WeakHashMap

private val protocols: MutableMap<ClientAppSession, IProtocol> = Collections.synchronizedMap(WeakHashMap())

/** The session's protocol; one per session. */
fun ClientAppSession.getProtocol(): IProtocol = protocols.getOrPut(this) { Protocol("client app session", Lifetime.Eternal) }
