// Stand-in for the host platform's protocol model (obfuscated): the host's answer to a client that opens a session.
package com.jetbrains.codeWithMe.v

data class A(
  private val sessionId: String,
  private val hostName: String,
  private val endpoints: List<o>,
  private val hostQuicEndpoint: String?,
  private val sessionMonikerName: o?,
  private val legacyTriedToJoinUserName: o?,
) {
  fun C(): String = sessionId

  fun f(): String = hostName

  /** The addresses the host listens at. */
  fun v(): List<o> = endpoints

  fun p(): String? = hostQuicEndpoint

  fun z(): o? = sessionMonikerName

  fun N(): o? = legacyTriedToJoinUserName

  /** A copy with the given session moniker and user name. */
  fun z(sessionMonikerName: o?, legacyTriedToJoinUserName: o?): A =
    copy(sessionMonikerName = sessionMonikerName, legacyTriedToJoinUserName = legacyTriedToJoinUserName)
}
