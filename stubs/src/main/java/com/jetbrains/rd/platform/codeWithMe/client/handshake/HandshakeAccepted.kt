// Stand-in for the host platform's class: the host accepted the handshake.
package com.jetbrains.rd.platform.codeWithMe.client.handshake

object HandshakeAccepted : HandshakeResult()
