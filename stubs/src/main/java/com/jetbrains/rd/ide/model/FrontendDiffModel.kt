// Stand-in for the host protocol model's class: the host's side of a diff shown on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class FrontendDiffModel {
  /** Describes a folded range; answers null when the host has nothing to show. */
  val getFoldingDescription: RdCall<DiffFoldingDescriptionRequest, DiffFoldingDescription?> = RdCall()
}
