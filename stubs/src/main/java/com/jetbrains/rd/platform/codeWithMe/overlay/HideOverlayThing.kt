// Stand-in for the host platform's service: whether the overlay that hides the UI while connecting is shown.
package com.jetbrains.rd.platform.codeWithMe.overlay

class HideOverlayThing {
  @Volatile
  var isShown: Boolean = false
    private set

  fun setShown(shown: Boolean) {
    isShown = shown
  }

  companion object {
    private val instance = HideOverlayThing()

    @JvmStatic
    fun getInstance(): HideOverlayThing = instance
  }
}
