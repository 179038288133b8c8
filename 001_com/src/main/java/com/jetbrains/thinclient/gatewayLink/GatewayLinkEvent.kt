/*
 * Sealed marker interface; its implementations must share this module and package.
 */
package com.jetbrains.thinclient.gatewayLink

internal sealed interface GatewayLinkEvent
