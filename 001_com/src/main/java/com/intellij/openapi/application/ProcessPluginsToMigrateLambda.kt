package com.intellij.openapi.application

import com.intellij.openapi.extensions.PluginId
import kotlin.Pair

private object ProcessPluginsToMigrateLambda : Function1<Pair<PluginId, String>, Boolean> {
    override fun invoke(it: Pair<PluginId, String>): Boolean {
        return JetBrainsClientConfigImportSettings.canBeMigrated(it.first, it.second)
    }
}
