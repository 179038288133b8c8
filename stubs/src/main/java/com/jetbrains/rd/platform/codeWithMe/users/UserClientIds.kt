// Stand-in for the host platform's accessor: the client id of a participant, if it has joined with a client.
@file:JvmName("UserClientIdsKt")
package com.jetbrains.rd.platform.codeWithMe.users

import com.intellij.codeWithMe.ClientId

fun User.getClientId(): ClientId? = clientIdValue?.let { ClientId(it) }
