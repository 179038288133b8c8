/*
 * Suspend closure that exports the captured backend span bytes to the captured OTLP endpoint when
 * it is invoked.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.platform.diagnostic.telemetry.exporters.OtlpSpanExporter
import kotlinx.coroutines.CoroutineScope

// Sends the backend span data to the given OTLP endpoint.
internal class ClientOtlpDataListenerExtensionCreatedClosure1x1x1(
    private val endpoint: String,
    private val bytes: ByteArray) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Reading slots runs the companion init first, so export is skipped only if slots was later
    // reset to null.
    if (FrontendBalloonIdsHolder.slots == null) return
    OtlpSpanExporter(endpoint).run { exportBackendData(bytes) }
  }
}
