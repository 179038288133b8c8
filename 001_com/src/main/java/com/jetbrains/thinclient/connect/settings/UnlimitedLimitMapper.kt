package com.jetbrains.thinclient.connect.settings

/** Maps -1 (unlimited) to [Int.MAX_VALUE]; any other value passes through unchanged. */
internal object UnlimitedLimitMapper : (Int) -> Int {
  override fun invoke(rawValue: Int): Int = if (rawValue == -1) Int.MAX_VALUE else rawValue
}
