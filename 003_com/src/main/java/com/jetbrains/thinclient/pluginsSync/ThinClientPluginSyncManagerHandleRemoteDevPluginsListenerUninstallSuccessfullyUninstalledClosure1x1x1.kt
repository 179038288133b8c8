/*
 * Packs a remote uninstall call and one plugin descriptor into a suspending function value that
 * runs under a progress scope.
 */
package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.rd.util.ProgressCoroutineScope
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.PluginDescriptorModel

internal class ThinClientPluginSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(
  private val uninstall: RdCall<PluginDescriptorModel, Boolean>,
  private val plugin: PluginDescriptorModel,
) : suspend (ProgressCoroutineScope) -> Boolean {
  override suspend operator fun invoke(
    scope: ProgressCoroutineScope,
  ): Boolean =
    uninstall.startSuspending(plugin)
}
