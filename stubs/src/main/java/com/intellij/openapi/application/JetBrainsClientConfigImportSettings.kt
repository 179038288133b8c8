// Stand-in for the host platform's class: the client's config import settings.
package com.intellij.openapi.application

class JetBrainsClientConfigImportSettings {
  companion object {
    /** Ids of the plug-ins that must be installed on the client and on the host alike. */
    @JvmStatic
    val idsRequiredOnBothSides: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Ids of the plug-ins whose settings may be carried over from an earlier config. */
    @JvmStatic
    val migratableIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    @JvmStatic
    fun canBeMigrated(pluginId: com.intellij.openapi.extensions.PluginId, name: String): Boolean =
      pluginId.idString in migratableIds
  }
}
