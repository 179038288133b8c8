// Stand-in for the host protocol model: a source position sent by the host, and its conversion to the platform's position.
package com.jetbrains.codeWithMe.model

import com.intellij.xdebugger.XSourcePosition

data class CodeWithMeSourcePositionModel(val line: Int, val offset: Int) {
  /** The platform's position at this line and offset. */
  fun fromModel(): XSourcePosition {
    val model = this
    return object : XSourcePosition {
      override fun getLine(): Int = model.line
      override fun getOffset(): Int = model.offset
      override fun toString(): String = "XSourcePosition(line=$line, offset=$offset)"
    }
  }
}
