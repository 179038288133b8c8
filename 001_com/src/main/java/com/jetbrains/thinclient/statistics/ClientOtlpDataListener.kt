package com.jetbrains.thinclient.statistics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.platform.diagnostic.telemetry.exporters.OtlpSpanExporter
import com.jetbrains.rd.ide.model.OtlpDataModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.protocol.ProtocolExtensionListener

/** Told when the host creates its telemetry model: while it lives, the host's spans are sent on to the client's OTLP endpoint, if one is set. */
class ClientOtlpDataListener : ProtocolExtensionListener<OtlpDataModel> {
  override fun extensionCreated(lifetime: Lifetime, session: ClientAppSession, model: OtlpDataModel) {
    val endpoint = OtlpSpanExporter.configuredEndpoint() ?: return
    model.data.advise(lifetime, ClientOtlpDataListenerExtensionCreatedClosure1x1(lifetime, endpoint))
  }
}
