package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import com.jetbrains.rd.ide.model.LxRect
import java.awt.GraphicsConfiguration

/** The screen this configuration stands for, as the protocol tells it to the host: its bounds and scale. */
fun GraphicsConfiguration.toModel(): LxGraphicsConfiguration {
  val b = bounds
  return LxGraphicsConfiguration(LxRect(b.x, b.y, b.width, b.height), defaultTransform.scaleX, defaultTransform.scaleY)
}
