package com.jetbrains.thinclient.execution.configurations

import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationsModel
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by the host to apply the current run configuration of the model.
internal class ThinClientRunConfigurationsHostAdviseOnCurrentConfigurationClosure(
    private val host: ThinClientRunConfigurationsHost,
    private val model: CodeWithMeRunConfigurationsModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.adviseOnCurrentConfiguration(model)
    }
}
