// Stand-in for the host protocol model: a remote control session of an unattended host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Signal

class RemoteControlSession {
  val updateGraphicsDevices: Signal<List<RemoteGraphicsDeviceModel>> = Signal()
  val additionalFontMetrics: Signal<List<FontMetrics>> = Signal()
  val textRenderingProperties: com.jetbrains.rd.util.reactive.Property<RemoteTextRenderingProperties?> = com.jetbrains.rd.util.reactive.Property(null)

  /** The client's theme, as the host renders its UI for the client. */
  val theme: com.jetbrains.rd.util.reactive.Property<RemoteThemeModel?> = com.jetbrains.rd.util.reactive.Property(null)

  /** Links the host asks the client to open. */
  val showUrl: Signal<String> = Signal()
}

/** A client's theme: the family and size of its default font. */
data class RemoteThemeModel(val defaultFontFamily: String, val defaultFontSize: Int)
