// Stand-in for the host client framework's accessor: whether a client session is connected to its host.
@file:JvmName("ClientSessionConnectionKt")
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import java.util.Collections
import java.util.WeakHashMap

private val connected: MutableMap<ClientAppSession, IProperty<Boolean>> = Collections.synchronizedMap(WeakHashMap())

/** Connected or not; false until the connection sets it. */
val ClientAppSession.isConnected: IProperty<Boolean>
  get() = connected.getOrPut(this) { Property(false) }
