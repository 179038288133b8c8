// Stand-in for the host protocol model: the pings a client sends its host, answered directly or through the host's UI thread.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

class ProtocolPingModel {
  val ping: RdCall<Unit, Unit> = RdCall()
  val pingUiThread: RdCall<Unit, Unit> = RdCall()
}

/** The ping model of a protocol. */
val IProtocol.protocolPingModel: ProtocolPingModel
  get() = getOrCreateExtension(ProtocolPingModel::class) { ProtocolPingModel() }
