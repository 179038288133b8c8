// Stand-in for the host protocol model: a port of the host forwarded to the client; the client port can change.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

class ForwardedRdPortInfo(val hostPort: Int, clientPort: Int) {
  val clientPort: Property<Int> = Property(clientPort)
}
