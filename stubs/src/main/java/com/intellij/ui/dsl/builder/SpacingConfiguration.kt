// Stand-in for the host platform's UI DSL: the spacing of the rows and cells of a panel.
package com.intellij.ui.dsl.builder

interface SpacingConfiguration {
  /** The vertical gap between rows, in pixels. */
  val verticalGap: Int
}
