package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.rd.util.ProgressCoroutineScope
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.CodeWithMePluginDescriptor

// Asks the remote side to uninstall the plugin and reports whether it succeeded
internal class ThinClientPluginSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(
  private val uninstall: RdCall<CodeWithMePluginDescriptor, Boolean>,
  private val plugin: CodeWithMePluginDescriptor,
) : suspend (ProgressCoroutineScope) -> Boolean {
  override suspend fun invoke(scope: ProgressCoroutineScope): Boolean {
    return uninstall.startSuspending(plugin)
  }
}
