package com.jetbrains.thinclient.gatewayLink

import kotlinx.serialization.json.JsonBuilder

internal object GatewayLinkWsClientCompanionJsonSettingsClosure : Function1<JsonBuilder, Unit> {
  override fun invoke(p1: JsonBuilder) {
    p1.ignoreUnknownKeys = true
    p1.isLenient = true
  }
}
