package com.jetbrains.thinclient.gatewayLink

/**
 * Reports a closed web socket to the client's handler, passing the inverted remote flag.
 */
internal class GatewayLinkWsClientOnCloseClosure(private val client: GatewayLinkWsClient, private val remote: Boolean) : suspend () -> Unit {
  override suspend fun invoke() {
    client.handler.onWsFailure(!remote)
  }
}
