package com.intellij.openapi.application

import com.intellij.ide.plugins.IdeaPluginDescriptor

private object PluginsToSuggestForBackendLambda : Function1<IdeaPluginDescriptor, Boolean> {
    override fun invoke(it: IdeaPluginDescriptor): Boolean {
        return it.pluginId.idString in JetBrainsClientConfigImportSettings.idsRequiredOnBothSides
    }
}
