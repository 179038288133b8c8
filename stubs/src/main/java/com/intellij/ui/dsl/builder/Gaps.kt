// Stand-in for the host platform's UI DSL: gaps and horizontal alignment of cells and rows.
package com.intellij.ui.dsl.builder

enum class RightGap { SMALL, COLUMNS }

enum class TopGap { NONE, SMALL, MEDIUM }

enum class AlignX { LEFT, CENTER, RIGHT, FILL }
