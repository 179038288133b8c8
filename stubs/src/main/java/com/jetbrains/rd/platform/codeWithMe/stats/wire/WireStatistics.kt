// Stand-in for the host platform's class: wire statistics of a session, split as its session provider says.
package com.jetbrains.rd.platform.codeWithMe.stats.wire

import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.platform.codeWithMe.stats.panel.data.PanelStatisticsData
import java.util.concurrent.ConcurrentHashMap

class WireStatistics(private val sessionProvider: SessionProvider) {
  private val perEntity = ConcurrentHashMap<RdId, PanelStatisticsData>()

  fun getSessionProvider(): SessionProvider = sessionProvider

  /** The statistics of the entity [rdid] (the same object each time). */
  fun statisticsDataFor(rdid: RdId): PanelStatisticsData = perEntity.getOrPut(rdid) { PanelStatisticsData(rdid) }
}
