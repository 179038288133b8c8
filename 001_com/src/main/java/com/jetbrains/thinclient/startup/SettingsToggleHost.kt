package com.jetbrains.thinclient.startup

/** Something switched on and off by a settings toggle. */
internal fun interface SettingsToggleHost {
  fun onToggle(enabled: Boolean)
}
