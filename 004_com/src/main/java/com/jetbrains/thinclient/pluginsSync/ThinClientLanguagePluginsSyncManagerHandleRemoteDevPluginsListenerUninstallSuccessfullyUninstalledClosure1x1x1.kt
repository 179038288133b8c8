/*
 * Wraps a manager and a plugin id into a suspendable callable that asks the backend to uninstall
 * that plugin and returns the Boolean outcome.
 */
package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.rd.util.ProgressCoroutineScope

internal class ThinClientLanguagePluginsSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(private val manager: ThinClientLanguagePluginsSyncManager,
                                     private val pluginId: PluginId) {
    /**
     * Suspends until the backend uninstall call, started with the plugin's string id, completes,
     * and returns its result.
     */
    suspend operator fun invoke(
        scope: ProgressCoroutineScope
    ): Boolean = manager.pluginSync.uninstallOnBackend.startSuspending(pluginId.idString)
}
