/*
 * Supplies balloon ids for statistics from the frontend notification display ids, gated on a
 * shared slots array that the OTLP export closure also checks.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.ide.coroutines.b
import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.jetbrains.thinclient.ui.FrontendNotificationsGroup

class FrontendBalloonIdsHolder : BalloonIdsHolder {

  override fun getBalloonIds(): List<String> {
    // A null slots array yields an empty, mutable list instead of the display ids.
    if (slots == null) return ArrayList()
    return FrontendNotificationsGroup.DisplayId.entries.map { it.value }
  }

  companion object Slots {
    @JvmStatic
    var slots: Array<b?>? = null

    init {
      if (slots == null) {
        // Starts with three null entries and is set only if no value was already present.
        slots = arrayOfNulls(3)
      }
    }
  }

}
