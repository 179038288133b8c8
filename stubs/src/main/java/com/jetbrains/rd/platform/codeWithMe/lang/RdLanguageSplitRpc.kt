// Stand-in for the host rd platform's RPC: asks the backend for the module descriptions of a plug-in.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo

interface RdLanguageSplitRpc {
  suspend fun getModulesInfo(backendPluginId: String): ModulesInfo

  companion object {
    @Volatile private var current: RdLanguageSplitRpc? = null

    fun setInstance(rpc: RdLanguageSplitRpc?) {
      current = rpc
    }

    fun getInstance(): RdLanguageSplitRpc = current ?: throw IllegalStateException("no backend connection")
  }
}
