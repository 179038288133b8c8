package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker

/** What a connection to a host is made with: its lifetime, session, launch data, ping tracker, retries and target. */
class ConnectionInfo(
  private val lifetime: Lifetime,
  private val session: ThinClientSession,
  private val launchInfo: LaunchInfo,
  private val pingTracker: ProtocolPingTracker,
  val retryInfo: RetryInfo,
  val targetName: String,
  val host: String,
  val port: Int,
) {
  fun lifetime(): Lifetime = lifetime

  fun session(): ThinClientSession = session

  fun launchInfo(): LaunchInfo = launchInfo

  fun pingTracker(): ProtocolPingTracker = pingTracker
}

/** How often to try connecting: [attempts] times, or without end when [retryIndefinitely]. */
data class RetryInfo(val attempts: Int, val retryIndefinitely: Boolean)

/** How the client was launched: the session id and the kind of connection (such as a direct connection or one made by a launcher). */
class LaunchInfo(private val sessionId: String, private val connectionKind: String) {
  fun sessionId(): String = sessionId

  fun connectionKind(): String = connectionKind
}
