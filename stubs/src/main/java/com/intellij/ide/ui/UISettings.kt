// Stand-in for the host platform's class: UI settings; firing a change tells every listener.
package com.intellij.ide.ui

import com.intellij.openapi.application.ApplicationManager
import java.util.concurrent.CopyOnWriteArrayList

open class UISettings {
  companion object {
    private val fallback by lazy { UISettings() }

    @JvmStatic
    fun getInstance(): UISettings = ApplicationManager.getApplication()?.getService(UISettings::class.java) ?: fallback
  }

  private val listeners = CopyOnWriteArrayList<(UISettings) -> Unit>()

  fun addListener(listener: (UISettings) -> Unit) {
    listeners.add(listener)
  }

  fun fireUISettingsChanged() {
    for (listener in listeners) listener(this)
  }
}
