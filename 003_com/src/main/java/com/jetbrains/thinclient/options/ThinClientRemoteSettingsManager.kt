package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import java.util.Collections
import java.util.WeakHashMap
import javax.swing.JComponent

/**
 * The host's settings pages of one client session. The Swing components of pages are kept in a small cache per
 * project, so that moving between pages does not rebuild them; a component pushed out of the cache is disposed by the
 * callback it was put with.
 */
class ThinClientRemoteSettingsManager : Disposable {
  /** The most recently used components first; at most [capacity] of them. */
  class DirectTransferComponentsCache(private val capacity: Int) {
    private val entries = LinkedHashMap<JComponent, () -> Unit>()

    @Synchronized
    fun contains(component: JComponent): Boolean = entries.containsKey(component)

    @Synchronized
    fun remove(component: JComponent) {
      entries.remove(component)
    }

    /** Puts [component] first; the least recently used component over capacity leaves, and its [onEvicted] runs. */
    fun putAsFirst(component: JComponent, onEvicted: () -> Unit) {
      val evicted = synchronized(this) {
        entries.remove(component)
        val rest = LinkedHashMap(entries)
        entries.clear()
        entries[component] = onEvicted
        entries.putAll(rest)
        if (entries.size > capacity) entries.keys.last().let { it to entries.remove(it)!! } else null
      }
      evicted?.second?.invoke()
    }

    @Synchronized
    fun size(): Int = entries.size
  }

  private val caches = HashMap<Project?, DirectTransferComponentsCache>()

  @Synchronized
  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    caches.getOrPut(project) { DirectTransferComponentsCache(CACHE_CAPACITY) }

  // The host's settings session open for each project
  private val remoteSessions = HashMap<Project, RemoteSettingsSession>()

  /** Makes [session] the open settings session of [project], once the host has sent its pages. */
  @Synchronized
  fun openRemoteSession(project: Project, session: RemoteSettingsSession) {
    remoteSessions[project] = session
  }

  @Synchronized
  fun isRemoteSessionReadyForUse(project: Project): Boolean = !project.isDisposed && remoteSessions.containsKey(project)

  @Synchronized
  fun forceCloseCurrentRemoteSession(project: Project) {
    remoteSessions.remove(project)
  }

  /** A page for each of the host's pages in the open session of [project]; none when no session is open. */
  fun getRemoteConfigurables(project: Project): List<ThinClientRemoteConfigurable> {
    val settingsSession = synchronized(this) { remoteSessions[project] } ?: return emptyList()
    val appSession = getFrontendSessionOrNull(project) ?: return emptyList()
    return settingsSession.configurables.map { ThinClientRemoteConfigurable(settingsSession, appSession, it) }
  }

  override fun dispose() {
    synchronized(this) { caches.clear(); remoteSessions.clear() }
  }

  companion object {
    const val CACHE_CAPACITY: Int = 10

    private val managers: MutableMap<ClientAppSession, ThinClientRemoteSettingsManager> = Collections.synchronizedMap(WeakHashMap())

    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      managers.getOrPut(session) { ThinClientRemoteSettingsManager() }

    /** The manager of the client session [project] serves. */
    @JvmStatic
    fun getInstance(project: Project): ThinClientRemoteSettingsManager =
      getInstance(getFrontendSessionOrNull(project) ?: throw IllegalStateException("no client session for disposed project " + project.name))
  }
}
