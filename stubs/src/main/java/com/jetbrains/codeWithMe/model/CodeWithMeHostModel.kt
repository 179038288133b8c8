// Stand-in for the host protocol model: what the host shares with the guest about its solutions, by id.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.ViewableMap

class CodeWithMeHostModel {
  val solutions: ViewableMap<Int, Solution> = ViewableMap()
}

/** The host model of [this] protocol: one per protocol, so what the host shares on a connection is what the client sees. */
val IProtocol.codeWithMeHostModel: CodeWithMeHostModel
  get() = getOrCreateExtension(CodeWithMeHostModel::class) { CodeWithMeHostModel() }
