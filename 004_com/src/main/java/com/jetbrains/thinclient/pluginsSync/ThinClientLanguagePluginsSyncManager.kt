package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.ide.model.PluginSyncModel
import java.util.concurrent.ConcurrentHashMap

/** Keeps the language plug-ins of the client and the host in step through the plug-in sync model. */
class ThinClientLanguagePluginsSyncManager(val pluginSync: PluginSyncModel) {
  companion object {
    /** Plug-ins already compared with the host in this run. */
    val alreadyCheckedPlugins: MutableSet<PluginId> = ConcurrentHashMap.newKeySet()
  }
}
