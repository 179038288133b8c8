package com.jetbrains.thinclient.gatewayLink

import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GatewayLinkJsonSettingsTest {
  @Test
  fun `the launcher link reads lenient JSON`() {
    val json = GatewayLinkWsClient.json
    val element = json.parseToJsonElement("{type: connected, port: 5990}")
    assertEquals("connected", element.jsonObject["type"]!!.jsonPrimitive.content)
    assertEquals(true, json.configuration.ignoreUnknownKeys)
  }
}
