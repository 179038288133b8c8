package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** The host's settings pages of a session, by project and id, as the settings dialog groups them. */
class ThinClientRemoteSettingsConfigurationGroupsHelper {
  private val configurables = ConcurrentHashMap<Pair<Project?, String>, Configurable>()

  fun register(project: Project?, id: String, configurable: Configurable) {
    configurables[project to id] = configurable
  }

  /** The page [id] of [project]; an application-level page when the project has none. */
  fun getConfigurableFromId(project: Project?, id: String): Configurable? =
    configurables[project to id] ?: configurables[null to id]

  companion object {
    private val helpers: MutableMap<ClientAppSession, ThinClientRemoteSettingsConfigurationGroupsHelper> =
      Collections.synchronizedMap(WeakHashMap())

    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      helpers.getOrPut(session) { ThinClientRemoteSettingsConfigurationGroupsHelper() }
  }
}
