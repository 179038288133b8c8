// Stand-in for the host protocol model: a remote panel; the client can ask the host to paint it again.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

class LxPanel(val info: LxAbstractComponentInfo) {
  /** Fired by the client to have the host resend the panel's graphics. */
  val forceRepaint: Signal<Unit> = Signal()
}
