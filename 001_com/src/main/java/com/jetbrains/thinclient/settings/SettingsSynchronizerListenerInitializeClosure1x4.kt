/*
 * Sets whether editor breadcrumbs sit above the editor, then notifies UI settings listeners.
 */
package com.jetbrains.thinclient.settings

import com.intellij.ide.ui.UISettings
import com.intellij.openapi.editor.ex.EditorSettingsExternalizable

internal object SettingsSynchronizerListenerInitializeClosure1x4 : (Boolean) -> Unit {
  override fun invoke(shown: Boolean) {
    val settings = EditorSettingsExternalizable.getInstance()
    // Listeners are only fired when the setter returns true, so a call with no effect causes no UI
    // refresh.
    if (settings.setBreadcrumbsAbove(shown)) {
      UISettings.getInstance().fireUISettingsChanged()
    }
  }
}
