package com.jetbrains.thinclient.execution.configurations

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationsModel
import com.jetbrains.codeWithMe.model.codeWithMeRunConfigurationsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.services.IdeBackend
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Project service that mirrors the host's run configurations in the guest's run manager: it maps the host's model
 * keys to the unique ids of the local settings and follows the host's selection.
 */
class ThinClientRunConfigurationsHost(val project: Project) {
  /** Lives as long as this service. */
  val serviceLifetime: LifetimeDefinition = LifetimeDefinition()

  /** The unique id of the local settings created for each of the host's configurations, by model key. */
  val modelKeyToUniqueId: MutableMap<String, String> = ConcurrentHashMap()

  init {
    serviceLifetime.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
      val model = IdeBackend.getInstance(project).protocol.codeWithMeRunConfigurationsModel
      bindWithModel(model)
      ThinClientRunConfigurationsHostAdviseOnCurrentConfigurationClosure(this@ThinClientRunConfigurationsHost, model)(this)
    }
  }

  /** Keeps a local settings entry for each of the host's configurations while the host has it and this service lives. */
  fun bindWithModel(model: CodeWithMeRunConfigurationsModel) {
    val runManager = RunManagerImpl.getInstanceImpl(project)
    model.configurations.view(serviceLifetime) { entryLifetime, modelKey, name ->
      val settings = RunnerAndConfigurationSettingsImpl(name, project.name + ":" + modelKey)
      runManager.addConfiguration(settings)
      modelKeyToUniqueId[modelKey] = settings.uniqueID
      entryLifetime.onTermination(ThinClientRunConfigurationsHostBindWithModelClosure2x2(this, modelKey, runManager, settings, model))
    }
  }

  /** The host's model key of the local settings [uniqueId], if they are the host's. */
  fun modelKeyOf(uniqueId: String): String? = modelKeyToUniqueId.entries.firstOrNull { it.value == uniqueId }?.key

  /** Selects locally whatever configuration the host selects, while this service lives. */
  fun adviseOnCurrentConfiguration(model: CodeWithMeRunConfigurationsModel) {
    val runManager = RunManagerImpl.getInstanceImpl(project)
    model.currentConfiguration.advise(serviceLifetime) { modelKey ->
      val uniqueId = modelKeyToUniqueId[modelKey] ?: return@advise
      runManager.findConfigurationByUniqueId(uniqueId)?.let { runManager.selectedConfiguration = it }
    }
  }

  companion object {
    fun getInstance(project: Project): ThinClientRunConfigurationsHost = project.getService(ThinClientRunConfigurationsHost::class.java)
  }
}
