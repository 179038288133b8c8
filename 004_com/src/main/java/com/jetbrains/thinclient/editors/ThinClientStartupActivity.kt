package com.jetbrains.thinclient.editors

import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import kotlinx.coroutines.coroutineScope

/** Once a project opened: stops following participants who leave, and gives the imported-configuration notice. */
open class ThinClientStartupActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    coroutineScope { ThinClientStartupActivityExecuteClosure2(project, this@ThinClientStartupActivity)(this) }
  }

  /**
   * The notice of the configurations imported for the guest. No part records an import (the config import that calls
   * the plug-in migration lambdas is in no part), so there is nothing to tell.
   */
  open fun notifyAboutImportedConfigs(project: Project) = Unit
}
