// Stand-in for the host client framework's interface: an extension told of each new protocol.
package com.jetbrains.rdclient.protocol

import com.jetbrains.rd.framework.IProtocol

interface FrontendProtocolInitializer {
  fun initialize(protocol: IProtocol)
}
