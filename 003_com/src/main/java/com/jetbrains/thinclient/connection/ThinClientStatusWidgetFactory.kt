package com.jetbrains.thinclient.connection

/** Factory of the status bar widget that shows the state of the connection to the host. */
class ThinClientStatusWidgetFactory {
  val id: String = "ThinClientStatus"
}
