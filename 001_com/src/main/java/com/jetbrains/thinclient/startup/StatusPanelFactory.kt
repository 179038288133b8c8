/*
 * Singleton factory that returns a new TextPanel on each call.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.wm.impl.status.TextPanel

internal object StatusPanelFactory : () -> TextPanel {
  override fun invoke(): TextPanel = TextPanel()
}
