// Stand-in for the host protocol model: the control model of an unattended host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.OptProperty

class CodeWithMeUnattendedHostControlModel {
  /** The remote control session, while one is open. */
  val session: OptProperty<RemoteControlSession> = OptProperty()

  /** Asks the host whether the client's licence is valid; answered by the host's handler. */
  val checkLicense: RdCall<Unit, Boolean> = RdCall()

  /** Asks the host whether a plug-in (by id) is enabled there. */
  val isPluginEnabled: RdCall<String, Boolean> = RdCall()

  /** The client's licensing state, as JSON, once the client has set it. */
  val licensingFacadeJson: IOptProperty<String> = OptProperty()
}
