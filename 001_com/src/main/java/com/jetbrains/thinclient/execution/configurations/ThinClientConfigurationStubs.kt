package com.jetbrains.thinclient.execution.configurations

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.openapi.project.Project

/** Placeholder run configurations that keep a selection while the host replaces the real one. */
internal object ThinClientConfigurationStubs {
  /** Adds a placeholder for the host configuration [modelUniqueId] to [runManager] and returns it. */
  fun createAndAddStubSettings(runManager: RunManagerImpl, project: Project, modelUniqueId: String): RunnerAndConfigurationSettingsImpl {
    val stub = RunnerAndConfigurationSettingsImpl(modelUniqueId, "stub:" + project.name + ":" + modelUniqueId)
    runManager.addConfiguration(stub)
    return stub
  }
}
