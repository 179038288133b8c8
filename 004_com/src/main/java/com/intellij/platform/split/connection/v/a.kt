package com.intellij.platform.split.connection.v

/** The host's product: its code, name and build, its paid plug-ins, and whether it runs as a plug-in variant of the platform. */
class a(
  private val productCode: String,
  private val productName: String,
  private val buildNumber: String,
  private val plugins: List<V>,
  private val pluginVariant: Boolean,
) {
  fun v(): List<V> = plugins

  fun hasPluginVariant(): Boolean = pluginVariant

  fun K(): String = productCode

  fun Y(): String = buildNumber

  fun name(): String = productName

  override fun toString(): String = "$productName ($productCode $buildNumber)"
}
