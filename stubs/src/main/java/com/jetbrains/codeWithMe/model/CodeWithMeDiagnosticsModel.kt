// Stand-in for the host protocol model: the host's diagnostics that the client asks for.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

class CodeWithMeDiagnosticsModel {
  /** Asks the host for the fingerprints of its log files. */
  val fingerprints: RdCall<Unit, FingerprintsData> = RdCall()
}

val IProtocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = getOrCreateExtension(CodeWithMeDiagnosticsModel::class) { CodeWithMeDiagnosticsModel() }
