// Stand-in for the host client framework's accessor: the protocol model of a project session, as an extension.
@file:JvmName("ProtocolModelAccessKt")
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.FrontendProtocolModel

fun ClientProjectSession.getProtocolModel(): FrontendProtocolModel = getProtocolModel(this)
