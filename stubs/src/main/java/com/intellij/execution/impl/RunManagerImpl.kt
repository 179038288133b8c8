// Stand-in for the host platform's class: the run configurations of a project and the selected one.
package com.intellij.execution.impl

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

open class RunManagerImpl(val project: Project) {
  companion object {
    private val managers = ConcurrentHashMap<Project, RunManagerImpl>()

    @JvmStatic
    fun getInstanceImpl(project: Project): RunManagerImpl = managers.computeIfAbsent(project) { RunManagerImpl(it) }
  }

  private val settings = CopyOnWriteArrayList<RunnerAndConfigurationSettingsImpl>()

  @Volatile var selectedConfiguration: RunnerAndConfigurationSettingsImpl? = null

  val allSettings: List<RunnerAndConfigurationSettingsImpl> get() = settings.toList()

  fun addConfiguration(configuration: RunnerAndConfigurationSettingsImpl) {
    settings.add(configuration)
  }

  /** Removes [configuration]; when it was selected, nothing is selected afterwards. */
  fun removeConfiguration(configuration: RunnerAndConfigurationSettingsImpl?) {
    if (configuration == null) return
    settings.remove(configuration)
    if (selectedConfiguration === configuration) selectedConfiguration = null
  }

  fun findConfigurationByUniqueId(uniqueId: String): RunnerAndConfigurationSettingsImpl? = settings.firstOrNull { it.uniqueID == uniqueId }
}
