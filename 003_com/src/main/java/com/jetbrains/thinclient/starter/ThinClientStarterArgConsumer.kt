package com.jetbrains.thinclient.starter

import com.intellij.openapi.extensions.ExtensionPointName
import kotlinx.coroutines.CoroutineScope

/** Takes one named argument off the starter's command line. */
interface ThinClientStarterArgConsumer {
  companion object {
    @JvmField
    val EP: ExtensionPointName<ThinClientStarterArgConsumer> = ExtensionPointName("thinclient.starterArgConsumer")
  }

  /** The argument's name, as written on the command line after its prefix. */
  val argName: String

  /** Takes the argument's value; [scope] is null when the connection is made outside a start. */
  fun consume(value: String, scope: CoroutineScope?)
}
