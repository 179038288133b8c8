package com.jetbrains.thinclient.pluginsSync

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.PluginSyncModel

/** Plug-in requests the guest sends to the host over a protocol. */
object ThinClientPluginSyncProtocolHelper {
  private fun IProtocol.pluginSyncModel(): PluginSyncModel = getOrCreateExtension(PluginSyncModel::class) { PluginSyncModel() }

  /** Asks the host to disable [pluginId]; true when the host did. */
  suspend fun disablePlugin(protocol: IProtocol, pluginId: String): Boolean =
    protocol.pluginSyncModel().disableOnBackend.startSuspending(protocol.lifetime, pluginId)
}
