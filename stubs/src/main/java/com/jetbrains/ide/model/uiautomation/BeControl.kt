// Stand-in for the host protocol model: a control of a host-described UI; it can be shown or hidden.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

open class BeControl {
  val visible: Property<ControlVisibility> = Property(ControlVisibility.Visible)
}
