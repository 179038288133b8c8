// Stand-in for the host protocol model: a debugger session shared by the host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdProperty

class CodeWithMeDebuggerSessionModel {
  /** Whether the duplex console shows its primary console. */
  val duplexEnabledPrimary: RdProperty<Boolean> = RdProperty(true)
}
