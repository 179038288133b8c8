package com.intellij.platform.split.connection.v

import com.jetbrains.thinclient.connection.SessionInfo

/** Names the transport kind of a session for the statistics. */
object H {
  fun v(sessionInfo: SessionInfo): String = if (sessionInfo.relayed) "relay" else "direct"
}
