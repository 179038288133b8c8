/*
 * Suspend action that forwards a close to the client handler's onWsFailure callback.
 */
package com.jetbrains.thinclient.gatewayLink

internal class GatewayLinkWsClientOnCloseClosure(
  private val client: GatewayLinkWsClient,
  private val remote: Boolean,
) : suspend () -> Unit {
  override suspend fun invoke() {
    // The remote flag is negated, so remote = true passes false.
    client.handler.onWsFailure(!remote)
  }
}
