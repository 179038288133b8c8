// Stand-in for the host protocol model: a label of a host-described UI.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeLabel(initialText: String = "") : BeControl() {
  val text: Property<String> = Property(initialText)
}
