// Stand-in for the host platform's remote-UI helpers: text antialiasing and fractional metrics as protocol values and AWT hints.
@file:JvmName("LxRenderingHintsKt")
package com.jetbrains.rd.platform.codeWithMe.lux

import java.awt.RenderingHints

enum class LxTextAntialiasing { OFF, GREYSCALE, SUBPIXEL }

fun Any?.textAntiAliasingHintToLx(): LxTextAntialiasing = when (this) {
  RenderingHints.VALUE_TEXT_ANTIALIAS_OFF, null -> LxTextAntialiasing.OFF
  RenderingHints.VALUE_TEXT_ANTIALIAS_ON, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP, RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT -> LxTextAntialiasing.GREYSCALE
  else -> LxTextAntialiasing.SUBPIXEL
}

fun LxTextAntialiasing.toAwtHint(): Any = when (this) {
  LxTextAntialiasing.OFF -> RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
  LxTextAntialiasing.GREYSCALE -> RenderingHints.VALUE_TEXT_ANTIALIAS_ON
  LxTextAntialiasing.SUBPIXEL -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB
}

fun Any?.fractionalMetricsEnabled(): Boolean = this == RenderingHints.VALUE_FRACTIONALMETRICS_ON

fun Boolean.fractionalMetricsAwtHint(): Any =
  if (this) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
