package com.jetbrains.thinclient.startup.customization

import com.intellij.openapi.extensions.ExtensionPointName

/** An extension that customizes the client while it is connected; it runs until the connection flow ends. */
interface ClientCustomizer {
  suspend fun customize()

  /** Where the customizers are registered. */
  class Registry(private val name: String) {
    fun getExtensionPoint(): ExtensionPointName<ClientCustomizer> = ExtensionPointName(name)
  }

  companion object {
    @JvmField
    val DEFAULT: Registry = Registry("com.intellij.thinClientCustomizer")
  }
}
