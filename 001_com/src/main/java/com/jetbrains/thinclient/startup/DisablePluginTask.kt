/*
 * Asks the plugin sync helper to disable pluginId over the given protocol and reports the outcome
 * as a Boolean.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.diagnostic.getOrLogException
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.thinclient.pluginsSync.ThinClientPluginSyncProtocolHelper

private class DisablePluginTask(private val protocol: IProtocol, private val pluginId: String) {
    suspend operator fun invoke(): Boolean {
        val log = ThinClientLog.logger()
        // A failed call is logged and yields null, which the elvis turns into false.
        return runCatching {
            ThinClientPluginSyncProtocolHelper.disablePlugin(protocol, pluginId)
        }.getOrLogException(log) ?: false
    }
}
