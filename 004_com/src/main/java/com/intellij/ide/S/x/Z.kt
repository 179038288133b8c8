package com.intellij.ide.S.x

import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function

/** The licensed sessions of the client by session id; a session's descriptor is made once, when it opens. */
class Z {
  private val sessions = ConcurrentHashMap<String, S>()

  fun open(sessionId: String, descriptorFactory: Function<String, S>): S = sessions.computeIfAbsent(sessionId, descriptorFactory)

  fun close(sessionId: String) {
    sessions.remove(sessionId)
  }

  fun get(sessionId: String): S? = sessions[sessionId]
}
