// Stand-in for the host platform's class: the host's answer to the client's handshake.
package com.jetbrains.rd.platform.codeWithMe.client.handshake

sealed class HandshakeResult
