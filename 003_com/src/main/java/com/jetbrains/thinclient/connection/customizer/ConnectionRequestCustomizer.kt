package com.jetbrains.thinclient.connection.customizer

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.thinclient.connection.ConnectionRequestResult
import com.jetbrains.thinclient.link.ConnectionFlowArguments

/** May take over a connection request, e.g. launch it in another client process. */
interface ConnectionRequestCustomizer {
  companion object {
    @JvmField
    val EP: ExtensionPointName<ConnectionRequestCustomizer> = ExtensionPointName("thinclient.connectionRequestCustomizer")
  }

  /** The result of taking [arguments] over, or null to leave the request to this process. */
  fun customize(arguments: ConnectionFlowArguments): ConnectionRequestResult?
}
