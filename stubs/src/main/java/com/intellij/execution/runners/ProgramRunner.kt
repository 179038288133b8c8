// Stand-in for the host platform's interface: runs a run configuration with an executor (run, debug, ...).
package com.intellij.execution.runners

import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import org.jetbrains.concurrency.Promise

interface ProgramRunner {
  fun getRunnerId(): String

  fun canRun(executorId: String, settings: RunnerAndConfigurationSettingsImpl): Boolean

  /** Starts the run; the promise gives what the run shows, or null when nothing is shown. */
  fun execute(environment: ExecutionEnvironment): Promise<RunContentDescriptor>

  companion object {
    const val EP_NAME = "com.intellij.programRunner"

    /** The first registered runner that can run [settings] with [executorId], as the host looks it up. */
    @JvmStatic
    fun getRunner(executorId: String, settings: RunnerAndConfigurationSettingsImpl): ProgramRunner? =
      (ApplicationManager.getApplication() as ApplicationImpl).getExtensions(EP_NAME).filterIsInstance<ProgramRunner>()
        .firstOrNull { it.canRun(executorId, settings) }
  }
}
