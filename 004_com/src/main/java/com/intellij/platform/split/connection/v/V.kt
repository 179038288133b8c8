package com.intellij.platform.split.connection.v

/** A plug-in of the host's product: its name, id, product code and version. */
class V(private val name: String, private val id: String, private val productCode: String, private val version: String) {
  fun U(): String = name

  fun S(): String = id

  fun Y(): String = productCode

  fun v(): String = version
}
