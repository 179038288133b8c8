// Stand-in for the host platform's UI DSL: how a cell's component is aligned in the cell.
package com.intellij.ui.dsl.builder

enum class Align { FILL, CENTER, LEFT, RIGHT, TOP, BOTTOM }
