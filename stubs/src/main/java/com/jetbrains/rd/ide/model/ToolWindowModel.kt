// Stand-in for the host protocol model: the tool window each client has active, by client id.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ViewableMap

class ToolWindowModel {
  val activeClients: ViewableMap<String, RdActiveToolWindow> = ViewableMap()
}
