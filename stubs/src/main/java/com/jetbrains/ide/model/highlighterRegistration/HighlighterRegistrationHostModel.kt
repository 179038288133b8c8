// Stand-in for the host protocol model: the highlighter registration model of a protocol (one per protocol).
package com.jetbrains.ide.model.highlighterRegistration

import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.ConcurrentHashMap

class HighlighterRegistrationHostModel {
  /** Registered highlighter keys by id. */
  val registeredKeys: MutableMap<Int, String> = ConcurrentHashMap()
}

fun IProtocol.getHighlighterRegistrationHostModel(): HighlighterRegistrationHostModel =
  getOrCreateExtension(HighlighterRegistrationHostModel::class) { HighlighterRegistrationHostModel() }
