package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.util.registry.Registry

/** The icon of an editor tab: a loading spinner is shown when loading takes longer than the registry's delay. */
class ThinClientTabIconHolder {
  @Volatile
  var showsLoadingSpinner: Boolean = false
    private set

  fun setLoadingSpinner() {
    showsLoadingSpinner = true
  }

  fun getDelayFromRegistry(): Long = Registry.intValue(DELAY_KEY, DEFAULT_DELAY_MS).toLong()

  companion object {
    const val DELAY_KEY: String = "thinclient.tab.loading.spinner.delay.ms"
    const val DEFAULT_DELAY_MS: Int = 500
  }
}
