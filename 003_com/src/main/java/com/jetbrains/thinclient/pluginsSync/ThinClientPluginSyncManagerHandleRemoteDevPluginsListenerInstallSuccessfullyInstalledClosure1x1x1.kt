/*
 * Packs a remote install call and one plugin descriptor into a suspending function value that runs
 * under a progress scope.
 */
package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.rd.util.ProgressCoroutineScope
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.PluginDescriptorModel

internal class ThinClientPluginSyncManagerHandleRemoteDevPluginsListenerInstallSuccessfullyInstalledClosure1x1x1(
  private val install: RdCall<PluginDescriptorModel, Boolean>,
  private val plugin: PluginDescriptorModel,
) : suspend (ProgressCoroutineScope) -> Boolean {
  override suspend operator fun invoke(
    scope: ProgressCoroutineScope,
  ): Boolean =
    install.startSuspending(plugin)
}
