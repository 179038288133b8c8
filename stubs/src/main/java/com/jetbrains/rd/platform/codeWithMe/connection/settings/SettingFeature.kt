// Stand-in for the host platform's interface: a connection setting with a default, an override and a system-property override.
package com.jetbrains.rd.platform.codeWithMe.connection.settings

interface SettingFeature<T> {
  val id: String

  /** Sets the value; null goes back to the default. */
  fun setValue(value: T?)

  /** When [allowOverride], takes the value from the system property named by [id], if set. */
  fun applyOverride(allowOverride: Boolean)
}
