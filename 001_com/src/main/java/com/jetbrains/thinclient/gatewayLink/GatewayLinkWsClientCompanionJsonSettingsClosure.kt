/*
 * Configures a kotlinx.serialization Json builder to skip unknown keys and accept lenient,
 * non-strict input.
 */
package com.jetbrains.thinclient.gatewayLink

import kotlinx.serialization.json.JsonBuilder

internal object GatewayLinkWsClientCompanionJsonSettingsClosure : Function1<JsonBuilder, Unit> {
  override fun invoke(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
  }
}
