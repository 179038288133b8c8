/*
 * Holds the extension point through which termination customizers are registered.
 */
package com.jetbrains.thinclient.termination

import com.intellij.openapi.extensions.ExtensionPointName

object CustomizerRegistry {
  // A customization extension point.
  val extensionPoint: ExtensionPointName<TerminationCustomizer> =
    ExtensionPointName.create("")
}
