package com.jetbrains.thinclient.editors

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import kotlinx.coroutines.coroutineScope

/** Tells, once a project opened, which configurations were imported from the host. */
open class ThinClientStartupActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    coroutineScope { ThinClientStartupActivityExecuteClosure2(project, this@ThinClientStartupActivity)(this) }
  }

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
