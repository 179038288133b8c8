/*
 * Reports the value of each GuestNotifications.DisplayId entry as a balloon id to the statistics
 * code.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.jetbrains.thinclient.ui.GuestNotifications

class CwmGuestBalloonIdsHolder : BalloonIdsHolder {
  /**
   * Each call builds a new list, in enum declaration order.
   */
  override fun getBalloonIds(): List<String> =
    GuestNotifications.DisplayId.values().map { balloonId -> balloonId.value }
}
