package com.jetbrains.thinclient.startup.session

import com.intellij.ide.users.LocalUserSettings
import com.jetbrains.thinclient.startup.connection.ConnectionResult

/** Hands an opened session to the client. */
object ClientBridge {
  /** The configuration of the client's running session; null while none was launched. */
  @Volatile var launched: ConnectionResult? = null
    private set

  /** Starts the client with [config], the session that was opened, under its user name; no session (null), nothing starts. */
  fun launch(config: ConnectionResult?) {
    if (config == null) return
    config.userName?.let { LocalUserSettings.userName = it }
    launched = config
  }
}
