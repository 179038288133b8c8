// Stand-in for the host protocol model of quick documentation.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class QuickDocHostModel {
  val calcHoverTooltip: RdCall<SessionRequest, HoverTooltip> = RdCall()
  val startQuickDocSession: RdCall<SessionRequest, QuickDocSession?> = RdCall()
}

val FrontendProtocolModel.quickDocHostModel: QuickDocHostModel
  get() = getOrCreateExtension(QuickDocHostModel::class) { QuickDocHostModel() }
