package com.jetbrains.thinclient.pluginsSync

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.ide.plugins.PluginStateListener
import com.intellij.ide.plugins.PluginStateManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.rd.util.withBackgroundProgressContext
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.PluginSyncModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

/** Keeps the language plug-ins of the client and the host in step through the plug-in sync model. */
class ThinClientLanguagePluginsSyncManager(val pluginSync: PluginSyncModel) {
  /** The host's call for each new protocol: its plug-in sync model is served while the protocol lives. */
  class ProtocolInitializer : FrontendProtocolInitializer {
    override fun initialize(protocol: IProtocol) {
      val manager = ThinClientLanguagePluginsSyncManager(protocol.getOrCreateExtension(PluginSyncModel::class) { PluginSyncModel() })
      manager.registerIsPluginInstalledOnClientHandler(protocol.lifetime)
      manager.handleRemoteDevPlugins(protocol.lifetime)
    }
  }

  /** Answers the host's question whether a plug-in is installed on the client, while [lifetime] lives. */
  fun registerIsPluginInstalledOnClientHandler(lifetime: Lifetime) {
    val handler = ThinClientLanguagePluginsSyncManagerRegisterIsPluginInstalledOnClientHandlerClosure()
    pluginSync.isPluginInstalledOnClient.setSuspend { pluginId -> handler(lifetime, pluginId) }
  }

  /** While [lifetime] lives, a plug-in the user installs or uninstalls on the client is installed or uninstalled on the host too. */
  fun handleRemoteDevPlugins(lifetime: Lifetime) {
    val listener = object : PluginStateListener {
      override fun install(descriptor: IdeaPluginDescriptor) {
        val pluginId = descriptor.pluginId
        lifetime.coroutineScope.launch {
          val successfullyInstalled = withBackgroundProgressContext("Installing ${descriptor.name} on the host") {
            ThinClientLanguagePluginsSyncManagerHandleRemoteDevPluginsListenerInstallSuccessfullyInstalledClosure1x1x1(this@ThinClientLanguagePluginsSyncManager, pluginId)(this)
          }
          if (!successfullyInstalled) LOG.warn("the host did not install ${pluginId.idString}")
        }
      }

      override fun uninstall(descriptor: IdeaPluginDescriptor) {
        val pluginId = descriptor.pluginId
        lifetime.coroutineScope.launch {
          val successfullyUninstalled = withBackgroundProgressContext("Uninstalling ${descriptor.name} on the host") {
            ThinClientLanguagePluginsSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(this@ThinClientLanguagePluginsSyncManager, pluginId)(this)
          }
          if (!successfullyUninstalled) LOG.warn("the host did not uninstall ${pluginId.idString}")
        }
      }
    }
    PluginStateManager.addStateListener(listener)
    lifetime.onTermination { PluginStateManager.removeStateListener(listener) }
  }

  companion object {
    private val LOG = Logger.getInstance(ThinClientLanguagePluginsSyncManager::class.java)

    /** Plug-ins already compared with the host in this run. */
    val alreadyCheckedPlugins: MutableSet<PluginId> = ConcurrentHashMap.newKeySet()
  }
}
