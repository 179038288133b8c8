package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.diagnostic.getOrLogException
import kotlinx.coroutines.flow.FlowCollector

// Runs each emitted action and logs any failure instead of propagating it.
internal object GatewayLinkWsClientCollector : FlowCollector<suspend () -> Unit> {
  override suspend fun emit(value: suspend () -> Unit) {
    val logger = GatewayLinkWsClient.logger
    runCatching { value() }.getOrLogException(logger)
  }
}
