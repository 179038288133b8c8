// Stand-in for the host protocol model: the host's telemetry, which the host hands to the client to send on.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Signal

class OtlpDataModel {
  /** The host's spans, each batch encoded as OTLP data. */
  val data: Signal<ByteArray> = Signal()
}

val IProtocol.otlpDataModel: OtlpDataModel
  get() = getOrCreateExtension(OtlpDataModel::class) { OtlpDataModel() }
