// Stand-in for the host platform's class: the wire statistics gathered for one remote panel.
package com.jetbrains.rd.platform.codeWithMe.stats.panel.data

import com.jetbrains.rd.framework.RdId

class PanelStatisticsData(val rdid: RdId)
