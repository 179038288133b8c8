package com.jetbrains.thinclient.statistics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ClientOtlpDataListenerExtensionCreatedClosure1x1(
  private val lifetime: Lifetime,
  private val endpoint: String
) : Function1<ByteArray, Unit> {

  override fun invoke(array: ByteArray) {
    // Forward the received backend telemetry to the OTLP endpoint off the calling thread
    lifetime.launchBackground(ClientOtlpDataListenerExtensionCreatedClosure1x1x1(endpoint, array))
  }
}
