package com.jetbrains.thinclient.connection

/**
 * How this client process was started: as the controller that owns the host session, or as a
 * guest that joined it. A process is a guest unless it was started with -Dthinclient.owner=true.
 */
object ClientConfig {
  @JvmStatic
  fun isOwner(): Boolean = java.lang.Boolean.getBoolean("thinclient.owner")
}
