// Stand-in for the host platform's splash screen handling: hides the splash window if one is shown.
@file:JvmName("SplashManagerKt")
package com.intellij.platform.ide.bootstrap

import java.awt.Window
import javax.swing.SwingUtilities

@Volatile
var splashWindow: Window? = null

fun hideSplash() {
  val window = splashWindow ?: return
  splashWindow = null
  SwingUtilities.invokeLater { window.isVisible = false; window.dispose() }
}

/** Hides the splash window before [dialog] is shown. */
fun hideSplashBeforeShow(@Suppress("UNUSED_PARAMETER") dialog: Window) {
  hideSplash()
}
