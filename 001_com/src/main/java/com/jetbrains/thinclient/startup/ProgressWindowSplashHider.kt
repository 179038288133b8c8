/*
 * Hides the startup splash screen as soon as any progress window is created.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.progress.util.ProgressWindow
import com.intellij.platform.ide.bootstrap.hideSplash

class ProgressWindowSplashHider: ProgressWindow.Listener {
  override fun progressWindowCreated(pw: ProgressWindow) = hideSplash()
}
