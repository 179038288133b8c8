package com.jetbrains.thinclient.lux

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.stats.wire.WireStatistics

/** The client's application service for remote panels: holds the session's wire statistics once they are gathered. */
class LuxClientService {
  /** The wire statistics of the session; null while none are gathered. */
  @Volatile
  var wireStats: WireStatistics? = null

  companion object {
    @JvmStatic
    fun getInstance(): LuxClientService = ApplicationManager.getApplication().getService(LuxClientService::class.java)
  }
}
