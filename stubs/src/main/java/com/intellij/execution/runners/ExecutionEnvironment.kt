// Stand-in for the host platform's class: one run of a run configuration in a project with an executor.
package com.intellij.execution.runners

import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.openapi.project.Project

class ExecutionEnvironment(val project: Project, val executorId: String, val runnerAndConfigurationSettings: RunnerAndConfigurationSettingsImpl)
