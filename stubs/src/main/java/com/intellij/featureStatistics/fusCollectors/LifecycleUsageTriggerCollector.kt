// Stand-in for the host platform's usage collector: logs lifecycle events (nothing is sent anywhere).
package com.intellij.featureStatistics.fusCollectors

import com.intellij.openapi.diagnostic.Logger

object LifecycleUsageTriggerCollector {
  private val logger = Logger.getInstance(LifecycleUsageTriggerCollector::class.java)

  @JvmStatic
  fun onIdeStart() {
    logger.debug("ide.start")
  }
}
