// Stand-in for the host protocol model: a component of a remote panel that the client shows with a local one.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

open class LxLocalComponent(val location: String) {
  val bounds: Property<LxRect> = Property(LxRect(0, 0, 0, 0))
  val visible: Property<Boolean> = Property(true)
}
