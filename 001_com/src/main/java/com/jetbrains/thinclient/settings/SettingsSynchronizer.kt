package com.jetbrains.thinclient.settings

import com.jetbrains.rd.ide.model.MatchCase

private val unsupportedOperationMessage = ""

private fun Int.toMatchCase(): MatchCase {
  return when (this) {
    1 -> MatchCase.ALL
    2 -> MatchCase.NONE
    3 -> MatchCase.FIRST_LETTER
    else -> throw UnsupportedOperationException("$unsupportedOperationMessage$this")
  }
}
