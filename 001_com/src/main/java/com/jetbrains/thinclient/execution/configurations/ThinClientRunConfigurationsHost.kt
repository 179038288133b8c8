package com.jetbrains.thinclient.execution.configurations

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.ConcurrentHashMap

/**
 * Project service that mirrors the host's run configurations in the guest's run manager: it maps the host's model
 * keys to the unique ids of the local settings and follows the host's selection.
 */
class ThinClientRunConfigurationsHost(val project: Project) {
  /** Lives as long as this service. */
  val serviceLifetime: LifetimeDefinition = LifetimeDefinition()

  /** The unique id of the local settings created for each of the host's configurations, by model key. */
  val modelKeyToUniqueId: MutableMap<String, String> = ConcurrentHashMap()

  /** Selects locally whatever configuration the host selects, while this service lives. */
  fun adviseOnCurrentConfiguration(model: CodeWithMeRunConfigurationsModel) {
    val runManager = RunManagerImpl.getInstanceImpl(project)
    model.currentConfiguration.advise(serviceLifetime) { modelKey ->
      val uniqueId = modelKeyToUniqueId[modelKey] ?: return@advise
      runManager.findConfigurationByUniqueId(uniqueId)?.let { runManager.selectedConfiguration = it }
    }
  }
}
