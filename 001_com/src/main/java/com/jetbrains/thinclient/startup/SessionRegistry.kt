package com.jetbrains.thinclient.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

/** The running client sessions by key; a session stays registered while the scope it runs in is active. */
internal object SessionRegistry {
  private val sessions = ConcurrentHashMap<String, ClientConnection>()

  fun register(key: String, session: ClientConnection, scope: CoroutineScope) {
    sessions[key] = session
    scope.coroutineContext[Job]?.invokeOnCompletion { sessions.remove(key, session) }
  }
}
