// Stand-in for the host platform's class: the welcome frame shown when no project is open (counted, not drawn).
package com.intellij.openapi.wm.impl.welcomeScreen

object WelcomeFrame {
  @Volatile var timesShown: Int = 0
    private set

  @JvmStatic
  fun showNow() {
    timesShown++
  }
}
