/*
 * Answers whether a plugin, given by its string id, should count as installed on the client, using
 * install-state records and the manager's shared set of already checked plugins.
 */
package com.jetbrains.thinclient.pluginsSync

import com.intellij.ide.plugins.InstalledPluginsState
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ThinClientLanguagePluginsSyncManagerRegisterIsPluginInstalledOnClientHandlerClosure() {
    suspend operator fun invoke(lifetime: Lifetime, pluginIdString: String): Boolean {
        // The string id is turned into a PluginId so it can be looked up in both the install state
        // and the checked set.
        val pluginId = PluginId.getId(pluginIdString)
        val wasInstalled = InstalledPluginsState.getInstance().wasInstalled(pluginId)
        // Installed but not yet checked counts as installed
        val installedAndUnchecked = PluginManagerCore.isPluginInstalled(pluginId) &&
                                    !ThinClientLanguagePluginsSyncManager.alreadyCheckedPlugins.contains(pluginId)
        // Either condition is enough; for example, an installed plugin already in
        // alreadyCheckedPlugins yields true only if wasInstalled is true.
        return wasInstalled || installedAndUnchecked
    }
}
