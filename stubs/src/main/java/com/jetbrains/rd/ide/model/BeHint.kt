// Stand-in for the host protocol model: a hint the host asks the client to show (its control, settings and place); fires onHidden when the host hides it.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal

class BeHint(val content: BeControl, val settings: BeHintSettings) {
  val context: OptProperty<BePopupPositionContext> = OptProperty()
  val onHidden: Signal<Unit> = Signal()
}
