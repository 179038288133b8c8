// Stand-in for the host platform's class: UI settings; firing a change tells every listener.
package com.intellij.ide.ui

import com.intellij.openapi.application.ApplicationManager
import java.util.concurrent.CopyOnWriteArrayList

open class UISettings {
  companion object {
    private val fallback by lazy { UISettings() }

    /** Whether rich help tooltips are shown (system property `ide.helptooltip.enabled`, on by default). */
    @JvmStatic
    fun isIdeHelpTooltipEnabled(): Boolean = System.getProperty("ide.helptooltip.enabled", "true") == "true"

    @JvmStatic
    fun getInstance(): UISettings = ApplicationManager.getApplication()?.getService(UISettings::class.java) ?: fallback

    /** The fractional-metrics hint of editors (off unless `editor.fractional.metrics` is "true"). */
    @JvmStatic
    fun getEditorFractionalMetricsHint(): Any =
      if (System.getProperty("editor.fractional.metrics") == "true") java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_ON
      else java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_OFF
  }

  private val listeners = CopyOnWriteArrayList<(UISettings) -> Unit>()

  fun addListener(listener: (UISettings) -> Unit) {
    listeners.add(listener)
  }

  fun fireUISettingsChanged() {
    for (listener in listeners) listener(this)
  }
}
