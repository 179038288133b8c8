// Stand-in for the host platform's holder of the new-UI flag.
package com.intellij.ui

object NewUiValue {
  @Volatile private var enabled: Boolean = java.lang.Boolean.parseBoolean(System.getProperty("ide.experimental.ui", "true"))
  @Volatile private var sessionOverride: Boolean? = null

  @JvmStatic
  fun isEnabled(): Boolean = sessionOverride ?: enabled

  @JvmStatic
  fun setEnabled(value: Boolean) {
    enabled = value
  }

  /** Uses [value] until the process ends, without storing it. */
  @JvmStatic
  fun overrideNewUiForOneRemDevSession(value: Boolean) {
    sessionOverride = value
  }
}
