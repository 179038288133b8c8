// Stand-in for the host platform's class: the editor's stored settings; setters tell whether the value changed.
package com.intellij.openapi.editor.ex

import com.intellij.openapi.application.ApplicationManager

open class EditorSettingsExternalizable {
  companion object {
    private val fallback by lazy { EditorSettingsExternalizable() }

    @JvmStatic
    fun getInstance(): EditorSettingsExternalizable =
      ApplicationManager.getApplication()?.getService(EditorSettingsExternalizable::class.java) ?: fallback
  }

  @Volatile private var breadcrumbsShown: Boolean = true
  @Volatile private var breadcrumbsAbove: Boolean = false

  val isBreadcrumbsShown: Boolean get() = breadcrumbsShown

  val isBreadcrumbsAbove: Boolean get() = breadcrumbsAbove

  /** Returns true when the value changed. */
  fun setBreadcrumbsShown(value: Boolean): Boolean {
    val changed = breadcrumbsShown != value
    breadcrumbsShown = value
    return changed
  }

  /** Returns true when the value changed. */
  fun setBreadcrumbsAbove(value: Boolean): Boolean {
    val changed = breadcrumbsAbove != value
    breadcrumbsAbove = value
    return changed
  }
}
