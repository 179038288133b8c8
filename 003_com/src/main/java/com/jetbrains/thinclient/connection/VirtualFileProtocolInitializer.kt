/*
 * When a frontend protocol is set up, initializes the ThinClientVirtualFileManager instance with
 * that protocol and the protocol's own lifetime.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer
import com.jetbrains.thinclient.fs.ThinClientVirtualFileManager

class VirtualFileProtocolInitializer : FrontendProtocolInitializer {
  override fun initialize(protocol: IProtocol) {
    ThinClientVirtualFileManager.getInstance().initialize(protocol.lifetime, protocol)
  }
}
