// Stand-in for the host platform's class: posts span data to an OTLP endpoint over HTTP.
package com.intellij.platform.diagnostic.telemetry.exporters

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OtlpSpanExporter(private val endpoint: String) {
  companion object {
    /** The endpoint this application's spans are sent to, if one is set (the `otel.exporter.otlp.endpoint` property). */
    fun configuredEndpoint(): String? = System.getProperty("otel.exporter.otlp.endpoint")
  }

  suspend fun exportBackendData(data: ByteArray) {
    withContext(Dispatchers.IO) {
      val request = HttpRequest.newBuilder(URI.create(endpoint))
        .header("Content-Type", "application/x-protobuf")
        .POST(HttpRequest.BodyPublishers.ofByteArray(data))
        .build()
      HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding())
    }
  }
}
