/*
 * Single shared holder for the ThinClientExtension extension point name.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.extensions.ExtensionPointName

object ProjectExtensionHolder {
  val extensionPoint = ExtensionPointName<ThinClientExtension>("")
}
