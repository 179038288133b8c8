package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import java.util.concurrent.ConcurrentHashMap

/** The host's solutions the client has open, by id, each while its lifetime lasts. */
class SolutionHolder {
  val solutions: MutableMap<Int, Solution> = ConcurrentHashMap()
}
