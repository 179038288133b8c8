// Stand-in for the host protocol model: asks the host to install or uninstall a plug-in by id, and the client whether one is installed.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class PluginSyncModel {
  val installOnBackend: RdCall<String, Boolean> = RdCall()
  val uninstallOnBackend: RdCall<String, Boolean> = RdCall()
  val disableOnBackend: RdCall<String, Boolean> = RdCall()

  /** The host asks whether a plug-in (by id) is installed on the client. */
  val isPluginInstalledOnClient: RdCall<String, Boolean> = RdCall()
}
