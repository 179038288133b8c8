// Stand-in for the host platform's class: the host rejected the handshake, with its reason.
package com.jetbrains.rd.platform.codeWithMe.client.handshake

data class HandshakeRejected(val reason: String) : HandshakeResult()
