// Stand-in for the host protocol model: a remote panel; the client can ask the host to paint it again.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.Signal

open class LxPanel(val info: LxAbstractComponentInfo) {
  /** Fired by the client to have the host resend the panel's graphics. */
  val forceRepaint: Signal<Unit> = Signal()

  /** The draw operations the host sends for the panel, one by one. */
  val graphics: Signal<LxDrawOperation> = Signal()

  /** Asks the host to resend the panel's graphics; answers once the host has done so. */
  val requestRepaint: RdCall<Unit, Unit> = RdCall()

  /** The protocol id of the panel. */
  val rdid: RdId = RdId(info.id.toLong())

  /** Where the host created the panel, for logs. */
  val location: String get() = info.creationStack

  /** Which side lays the panel out. */
  var layoutSource: LuxLayoutSource = LuxLayoutSource.Backend

  val minimumSize: OptProperty<LxSize> = OptProperty()
  val maximumSize: OptProperty<LxSize> = OptProperty()
  val preferredSize: OptProperty<LxSize> = OptProperty()
  val cursor: OptProperty<LxCursor> = OptProperty()

  /** Set by the client: the panel's size, position on screen, visibility and screen. */
  val size: OptProperty<LxSize> = OptProperty()
  val position: OptProperty<LxPoint> = OptProperty()
  val visible: OptProperty<Boolean> = OptProperty()
  val graphicsConfiguration: OptProperty<LxGraphicsConfiguration> = OptProperty()

  /** The events of the panel that the client sends the host. */
  val events: Signal<LxEvent> = Signal()

  /** The panel's components that the client shows with local ones, by id. */
  val localComponents: ViewableMap<Int, LxLocalComponent> = ViewableMap()
}
