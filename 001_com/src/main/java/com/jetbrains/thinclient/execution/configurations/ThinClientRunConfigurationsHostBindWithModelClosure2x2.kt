/*
 * Callback that, while the host's service lifetime is alive, drops the model's unique-id mapping
 * and removes its run configuration, selecting a stub instead when the model reports the
 * configuration is changing.
 */
package com.jetbrains.thinclient.execution.configurations

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationsModel
import com.jetbrains.rd.util.lifetime.isAlive

internal class ThinClientRunConfigurationsHostBindWithModelClosure2x2(
  private val host: ThinClientRunConfigurationsHost,
  private val modelUniqueId: String,
  private val runManagerImpl: RunManagerImpl,
  private val settings: RunnerAndConfigurationSettingsImpl,
  private val model: CodeWithMeRunConfigurationsModel,
) : () -> Unit {
  override fun invoke() {
    // After the service lifetime ends, nothing is touched, so late invocations do nothing.
    if (!host.serviceLifetime.isAlive) {
      return
    }

    host.modelKeyToUniqueId.remove(modelUniqueId)
    runManagerImpl.removeConfiguration(settings)
    // A null or unset value counts as not changing, so the removal stands without a stub.
    if (model.configurationIsChanging.valueOrNull != true) {
      return
    }

    // The configuration is being replaced: keep a stub selected in its place
    val stubSettings =
      ThinClientConfigurationStubs.createAndAddStubSettings(
        runManagerImpl,
        host.project,
        modelUniqueId
      )
    runManagerImpl.selectedConfiguration = stubSettings
  }

}
