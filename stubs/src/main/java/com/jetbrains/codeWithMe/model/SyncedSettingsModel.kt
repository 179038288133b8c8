// Stand-in for the host protocol model: settings the client and the host keep in sync.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Signal

class SyncedSettingsModel {
  val dataSharingEnabled = Signal<Boolean>()
}

val IProtocol.syncedSettingsModel: SyncedSettingsModel
  get() = getOrCreateExtension(SyncedSettingsModel::class) { SyncedSettingsModel() }
