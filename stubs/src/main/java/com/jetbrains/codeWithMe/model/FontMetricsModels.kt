// Stand-in for the host protocol models of the client's font metrics sent to an unattended host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.platform.codeWithMe.lux.LxTextAntialiasing

enum class FontType { UI, Editor, Monospaced }

data class FontMetricsKey(
  val fontType: FontType,
  val style: Int,
  val fontSize: Float,
  val monitorScale: Double,
  val antiAliasing: LxTextAntialiasing,
  val fractionalMetrics: Boolean,
) {
  constructor(fontType: FontType, style: Int, fontSize: Float, monitorScale: Float, antiAliasing: LxTextAntialiasing, fractionalMetrics: Boolean) :
    this(fontType, style, fontSize, monitorScale.toDouble(), antiAliasing, fractionalMetrics)
}

class CharacterAdvances(val latin: FloatArray, val cjkUnified: Float, val hangul: Float)

class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances)

class RemoteTextRenderingProperties(
  val componentAntiAliasing: LxTextAntialiasing,
  val componentFractionalMetrics: Boolean,
  val editorAntiAliasing: LxTextAntialiasing,
  val editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)
