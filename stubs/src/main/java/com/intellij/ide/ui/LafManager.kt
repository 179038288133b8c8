// Stand-in for the host platform's service: the look and feel in use.
package com.intellij.ide.ui

import com.intellij.openapi.application.ApplicationManager

abstract class LafManager {
  companion object {
    @JvmStatic
    fun getInstance(): LafManager? = ApplicationManager.getApplication()?.getService(LafManager::class.java)
  }
}
