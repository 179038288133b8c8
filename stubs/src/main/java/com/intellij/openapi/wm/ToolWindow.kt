// Stand-in for the host platform's class: a tool window that can be shown or hidden.
package com.intellij.openapi.wm

open class ToolWindow(val id: String) {
  val contentManager: com.intellij.ui.content.ContentManager = com.intellij.ui.content.ContentManager()

  @Volatile var isVisible: Boolean = false
    private set

  fun show() {
    isVisible = true
  }

  fun hide() {
    isVisible = false
  }
}
