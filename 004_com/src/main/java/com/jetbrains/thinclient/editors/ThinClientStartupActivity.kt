package com.jetbrains.thinclient.editors

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

/** Tells, once a project opened, which configurations were imported from the host. */
open class ThinClientStartupActivity {
  private val importedConfigs = java.util.concurrent.CopyOnWriteArrayList<String>()

  fun addImportedConfig(name: String) {
    importedConfigs.add(name)
  }

  open fun notifyAboutImportedConfigs(project: Project) {
    if (importedConfigs.isEmpty()) return
    Logger.getInstance(ThinClientStartupActivity::class.java).info("Imported configurations: " + importedConfigs.joinToString())
    importedConfigs.clear()
  }
}
