// Stand-in for the host protocol model: a remote control session of an unattended host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Signal

class RemoteControlSession {
  val updateGraphicsDevices: Signal<List<RemoteGraphicsDeviceModel>> = Signal()
  val additionalFontMetrics: Signal<List<FontMetrics>> = Signal()
  val textRenderingProperties: com.jetbrains.rd.util.reactive.Property<RemoteTextRenderingProperties?> = com.jetbrains.rd.util.reactive.Property(null)
}
