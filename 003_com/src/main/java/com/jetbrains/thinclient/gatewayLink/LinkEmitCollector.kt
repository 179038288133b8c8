package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.diagnostic.getOrLogException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs each emitted action and logs any failure instead of propagating it.
 */
internal object LinkEmitCollector : FlowCollector<suspend () -> Unit> {
  override suspend fun emit(action: suspend () -> Unit) {
    runCatching { action() }.getOrLogException(GatewayLinkWsClient.logger)
  }
}
