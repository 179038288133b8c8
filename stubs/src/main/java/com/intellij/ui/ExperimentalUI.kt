// Stand-in for the host platform's class: switches between the new and the classic UI.
package com.intellij.ui

open class ExperimentalUI {
  companion object {
    private val instance = ExperimentalUI()

    @JvmStatic
    fun isNewUI(): Boolean = NewUiValue.isEnabled()

    @JvmStatic
    fun getInstance(): ExperimentalUI = instance
  }

  open fun setNewUIInternal(newUI: Boolean, suggestRestart: Boolean) {
    NewUiValue.setEnabled(newUI)
  }

  /** Stores the value in use (a one-session override included); there is no look and feel to reapply here. */
  open fun saveCurrentValueAndReapplyDefaultLaf() {
    NewUiValue.setEnabled(NewUiValue.isEnabled())
  }
}
