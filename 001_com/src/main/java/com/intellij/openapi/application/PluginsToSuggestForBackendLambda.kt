/*
 * Tests whether a plugin descriptor's id string belongs to the set of ids needed on both sides.
 */
package com.intellij.openapi.application

import com.intellij.ide.plugins.IdeaPluginDescriptor

private object PluginsToSuggestForBackendLambda : Function1<IdeaPluginDescriptor, Boolean> {
    override fun invoke(descriptor: IdeaPluginDescriptor): Boolean {
        return descriptor.pluginId.idString in JetBrainsClientConfigImportSettings.idsRequiredOnBothSides
    }
}
