// Stand-in for the host protocol model: what the host shares with the guest about its solutions, by id.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.ViewableMap

class CodeWithMeHostModel {
  val solutions: ViewableMap<Int, Solution> = ViewableMap()
}
