// Stand-in for the host protocol model: the state of the guest's connection as the host sees it.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class ConnectionModel {
  val sessionStatus: Property<String?> = Property(null)
  val freeSessionRemainingTimeMs: Property<Long?> = Property(null)
  val terminated: Signal<Terminated> = Signal()
}

val IProtocol.connectionModel: ConnectionModel
  get() = getOrCreateExtension(ConnectionModel::class) { ConnectionModel() }
