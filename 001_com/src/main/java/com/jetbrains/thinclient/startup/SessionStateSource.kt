package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.StateFlow

/** The UI flag of a session: whether the session's window is shown, as it changes. */
internal interface SessionStateSource {
  fun stateFlow(): StateFlow<Boolean>
}
