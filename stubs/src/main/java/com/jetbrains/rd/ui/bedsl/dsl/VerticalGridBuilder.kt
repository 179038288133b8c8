// Stand-in for the host UI DSL: builds a vertical grid of rows.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeSizingType

class VerticalGridBuilder {
  val rows: MutableList<Pair<BeSizingType, RowBuilder>> = ArrayList()

  fun row(sizing: BeSizingType = BeSizingType.Fit, rowContent: RowBuilder.() -> Unit) {
    rows.add(sizing to RowBuilder().apply(rowContent))
  }
}
