package com.jetbrains.thinclient.connect.settings

import com.jetbrains.rd.platform.codeWithMe.connection.settings.ConnectionTimeouts
import com.jetbrains.rd.platform.codeWithMe.connection.settings.LimitSetting
import com.jetbrains.rd.platform.codeWithMe.connection.settings.TimeoutSetting
import kotlin.time.Duration
import org.jetbrains.annotations.ApiStatus

/**
 * Timeout and limit settings for the guest side.
 *
 * Extends the platform timeouts ([ConnectionTimeouts]) with guest-specific
 * timeouts and limits.
 */
interface GuestTimeouts : ConnectionTimeouts {

  /** Maximum idle duration before a connection is closed. */
  val idleTimeout: TimeoutSetting

  /** Connection limit. Default: 5. */
  val connectionLimit: LimitSetting

  /** Session limit; -1 means unlimited. Default: unlimited. */
  val sessionLimit: LimitSetting

  /** Ping timeout for keepalive health checks. */
  val pingTimeout: TimeoutSetting

  /** Heartbeat interval for connection liveness detection. */
  val heartbeatTimeout: TimeoutSetting

  /** Timeout for reconnection attempts. */
  val reconnectTimeout: TimeoutSetting

  /** Sets the maximum idle duration before a connection is closed. */
  @ApiStatus.Internal
  fun setIdleTimeout(duration: Duration)

  /** Sets the connection limit. */
  @ApiStatus.Internal
  fun setConnectionLimit(limit: Int)

  /** Sets the session limit; -1 means unlimited. */
  @ApiStatus.Internal
  fun setSessionLimit(limit: Int)

  /** Sets the ping timeout for keepalive health checks. */
  @ApiStatus.Internal
  fun setPingTimeout(duration: Duration)

  /** Sets the heartbeat interval for connection liveness detection. */
  @ApiStatus.Internal
  fun setHeartbeatTimeout(duration: Duration)
}
