// Stand-in for the host platform's project settings of the reader mode.
package com.intellij.codeInsight.actions

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

class ReaderModeSettings {
  companion object {
    private val settings = ConcurrentHashMap<Project, ReaderModeSettings>()

    @JvmStatic
    fun getInstance(project: Project): ReaderModeSettings = settings.computeIfAbsent(project) { ReaderModeSettings() }
  }

  @Volatile var enabled: Boolean = true
}
