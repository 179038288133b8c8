package com.jetbrains.thinclient.options

import com.intellij.openapi.options.SearchableConfigurable
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.SwingConstants

/** Stands in Settings for the host's pages while the host's settings session is not ready: it only says so. */
class ThinClientRemoteConfigurableStub : SearchableConfigurable {
  override fun getId(): String = "thinclient.remote.settings.unavailable"

  override fun getDisplayName(): String = "Host Settings"

  override fun createComponent(): JComponent =
    JLabel("The host's settings are not available until the connection to the host is ready.", SwingConstants.CENTER)

  override fun isModified(): Boolean = false

  override fun apply() {
  }
}
