/*
 * Interface for a frontend component holder: implementers supply the id, panel and window, while
 * the component info, creation stack and statistics data are read from the panel.
 */
package com.jetbrains.thinclient.lux.holders

import com.jetbrains.rd.ide.model.LxAbstractComponentInfo
import com.jetbrains.rd.platform.codeWithMe.v.v.d.v
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Window

interface LuxFrontendComponentHolder {
  val id: Int

  val panel: LuxFrontendPanel

  val window: Window?

  val info: LxAbstractComponentInfo
    get() = panel.model.info

  /**
   * These default getters have no backing field, so each access reads through the current panel
   * and its model again rather than caching.
   */
  val creationStack: String
    get() = info.creationStack

  val statisticsData: v?
    get() = panel.statisticsData
}
