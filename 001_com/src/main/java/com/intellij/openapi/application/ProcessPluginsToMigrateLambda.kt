/*
 * Accepts a plugin id and string pair only when JetBrainsClientConfigImportSettings.canBeMigrated
 * approves that pair.
 */
package com.intellij.openapi.application

import com.intellij.openapi.extensions.PluginId
import kotlin.Pair

private object ProcessPluginsToMigrateLambda : Function1<Pair<PluginId, String>, Boolean> {
    override fun invoke(plugin: Pair<PluginId, String>): Boolean {
        return JetBrainsClientConfigImportSettings.canBeMigrated(plugin.first, plugin.second)
    }
}
