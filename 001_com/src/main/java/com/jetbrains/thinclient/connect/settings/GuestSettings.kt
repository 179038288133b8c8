/*
 * GuestSettings is the guest-side singleton behind GuestTimeouts. Platform timeouts and their
 * setters are forwarded to PlatformTimeouts, while six guest settings are built at object
 * initialization, with texts from the message bundles looked up by keys that decodeStrings
 * produces. Initialization order matters: strings must be filled before the settings index into
 * it, and guestFeatures is declared after the settings so that the array holds them.
 * applyOverrides and clearLimits then act on guestFeatures, which joins the platform features with
 * five of the guest settings.
 */
package com.jetbrains.thinclient.connect.settings

import com.jetbrains.rd.platform.codeWithMe.CodeWithMePlatformBundle
import com.jetbrains.rd.platform.codeWithMe.connection.settings.ConnectionSetting
import com.jetbrains.rd.platform.codeWithMe.connection.settings.LimitSetting
import com.jetbrains.rd.platform.codeWithMe.connection.settings.PlatformTimeouts
import com.jetbrains.rd.platform.codeWithMe.connection.settings.SettingFeature
import com.jetbrains.rd.platform.codeWithMe.connection.settings.TimeoutSetting
import com.jetbrains.rd.platform.codeWithMe.connection.settings.TransportOptions
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import kotlin.time.Duration
import org.jetbrains.annotations.ApiStatus

/**
 * Central source of guest-side timeout and limit configuration.
 *
 * Platform timeouts are delegated to [PlatformTimeouts]. Guest-specific timeouts
 * and limits use standalone [TimeoutSetting] and [LimitSetting] instances.
 */
object GuestSettings : GuestTimeouts {

  /**
   * Every forwarded getter and setter below goes to this one PlatformTimeouts value; no copy is
   * held in GuestSettings.
   */
  private val delegate = PlatformTimeouts

  // ── Platform-delegated ──────────────

  override val retryTimeout: TimeoutSetting get() = delegate.retryTimeout
  /**
   * These are computed getters, so each read returns the delegate's current setting rather than
   * one captured when the object was initialized.
   */
  override val writeTimeout: TimeoutSetting get() = delegate.writeTimeout
  override val readTimeout: TimeoutSetting get() = delegate.readTimeout
  override val keepAliveTimeout: TimeoutSetting get() = delegate.keepAliveTimeout
  override val dialTimeout: TimeoutSetting get() = delegate.dialTimeout
  override val closeTimeout: TimeoutSetting get() = delegate.closeTimeout
  override val handshakeTimeout: TimeoutSetting get() = delegate.handshakeTimeout
  override val authTimeout: TimeoutSetting get() = delegate.authTimeout
  override val shutdownTimeout: TimeoutSetting get() = delegate.shutdownTimeout
  override val startupTimeout: TimeoutSetting get() = delegate.startupTimeout
  override val drainTimeout: TimeoutSetting get() = delegate.drainTimeout
  override val transportOptions: TransportOptions get() = delegate.transportOptions
  override val proxyTimeout: TimeoutSetting get() = delegate.proxyTimeout

  /**
   * The choice of timeout is made entirely by PlatformTimeouts; only selectLimit makes its own
   * remote or local choice.
   */
  fun resolveTimeout(isRemoteDev: Boolean): TimeoutSetting = delegate.resolveTimeout(isRemoteDev)

  /**
   * Platform setters take a raw Long and pass it through unchanged, so any unit or range checking
   * is left to PlatformTimeouts.
   */
  @ApiStatus.Internal
  override fun setWriteTimeout(duration: Long) = delegate.setWriteTimeout(duration)

  @ApiStatus.Internal
  override fun setDialTimeout(duration: Long) = delegate.setDialTimeout(duration)

  override fun setAuthTimeout(duration: Long) = delegate.setAuthTimeout(duration)

  @ApiStatus.Internal
  override fun setHandshakeTimeout(duration: Long) = delegate.setHandshakeTimeout(duration)

  @ApiStatus.Internal
  override fun setStartupTimeout(duration: Long) = delegate.setStartupTimeout(duration)

  @ApiStatus.Internal
  override fun setConnectTimeout(duration: Long) = delegate.setConnectTimeout(duration)

  @ApiStatus.Internal
  override fun setCloseTimeout(duration: Long) = delegate.setCloseTimeout(duration)

  @ApiStatus.Internal
  override fun setProxyTimeout(duration: Long) = delegate.setProxyTimeout(duration)

  @ApiStatus.Internal
  override fun setKeepAliveTimeout(duration: Long) = delegate.setKeepAliveTimeout(duration)

  @ApiStatus.Internal
  override fun setShutdownTimeout(duration: Long) = delegate.setShutdownTimeout(duration)

  @ApiStatus.Internal
  override fun setCompressionTimeout(duration: Long) = delegate.setCompressionTimeout(duration)

  /**
   * Unlike its neighbours, this setter takes a size in bytes rather than a duration.
   */
  @ApiStatus.Internal
  override fun setBufferSize(sizeBytes: Long) = delegate.setBufferSize(sizeBytes)

  @ApiStatus.Internal
  override fun setReadTimeout(duration: Long) = delegate.setReadTimeout(duration)

  // ── Guest-specific ────────────

  // Bundle keys and setting ids of the guest-specific settings below.
  private val strings: Array<String> = decodeStrings()

  /** Maximum idle duration before a connection is closed. */
  override val idleTimeout: TimeoutSetting = TimeoutSetting(
    CodeWithMeGuestBundle.message(strings[0]),
    CodeWithMeGuestBundle.message(strings[1]),
    strings[2],
    4,
  )

  /** Connection limit. Default: 5. */
  override val connectionLimit: LimitSetting = LimitSetting(
    CodeWithMeGuestBundle.message(strings[3]),
    CodeWithMeGuestBundle.message(strings[4]),
    strings[5],
    5,
  )

  /** Session limit; -1 means unlimited. Default: unlimited (mapped). */
  override val sessionLimit: LimitSetting = LimitSetting(
    CodeWithMeGuestBundle.message(strings[6]),
    CodeWithMeGuestBundle.message(strings[7]),
    strings[8],
    -1,
    UnlimitedLimitMapper,
  )

  /** Ping timeout for connection keepalive health checks. */
  override val pingTimeout: TimeoutSetting = TimeoutSetting(
    CodeWithMePlatformBundle.message(strings[9]),
    CodeWithMePlatformBundle.message(strings[10]),
    strings[11],
    1,
  )

  /** Heartbeat interval for connection liveness detection. */
  override val heartbeatTimeout: TimeoutSetting = TimeoutSetting(
    CodeWithMePlatformBundle.message(strings[12]),
    CodeWithMePlatformBundle.message(strings[13]),
    strings[14],
    5,
  )

  /** Timeout for connection recovery/reconnection attempts. */
  override val reconnectTimeout: TimeoutSetting = TimeoutSetting(
    CodeWithMePlatformBundle.message(strings[15]),
    CodeWithMePlatformBundle.message(strings[16]),
    strings[17],
    5,
  )

  /** Connection limit for the current session type (local or remote). */
  fun selectLimit(isRemoteDev: Boolean): LimitSetting =
    if (isRemoteDev) sessionLimit else connectionLimit

  /**
   * Guest setters write to settings owned by this object and take a Duration or an Int, not the
   * Long used by the forwarded platform setters.
   */
  @ApiStatus.Internal
  override fun setIdleTimeout(duration: Duration) = idleTimeout.setValue(duration)

  @ApiStatus.Internal
  override fun setConnectionLimit(limit: Int) = connectionLimit.setLimit(limit)

  /**
   * sessionLimit was built with UnlimitedLimitMapper, which maps -1 to Int.MAX_VALUE (2147483647)
   * and passes any other value, such as 3, through as is.
   */
  @ApiStatus.Internal
  override fun setSessionLimit(limit: Int) = sessionLimit.setLimit(limit)

  @ApiStatus.Internal
  fun applyOverrides(allowOverride: Boolean) {
    // Each feature, platform ones included, receives the same flag; reconnectTimeout is not in the
    // array and is left untouched.
    guestFeatures.forEach { it.applyOverride(allowOverride) }
  }

  @ApiStatus.Internal
  fun clearLimits() {
    // Passes null to every feature in guestFeatures; reconnectTimeout is not in the array, so this
    // does not reach it.
    guestFeatures.forEach { it.setValue(null) }
  }

  // Platform features first, then the guest settings; the reconnect timeout is not included.
  private val guestFeatures: Array<SettingFeature<*>> =
    delegate.getFeatures() + arrayOf<ConnectionSetting>(
      idleTimeout,
      sessionLimit,
      connectionLimit,
      pingTimeout,
      heartbeatTimeout,
    )

  override fun setPingTimeout(duration: Duration) = pingTimeout.setValue(duration)

  override fun setHeartbeatTimeout(duration: Duration) = heartbeatTimeout.setValue(duration)

  /**
   * Returns the same array instance, so writing into it changes what applyOverrides and
   * clearLimits iterate over.
   */
  fun getGuestFeatures(): Array<SettingFeature<*>> = guestFeatures
}

/** Decodes the bundle keys and setting ids used by [GuestSettings]. */
private fun decodeStrings(): Array<String> {
  // The capacity matches the eighteen indices, 0 to 17, that GuestSettings reads.
  val result = ArrayList<String>(18)
  // Chunks append in call order, so the segments of the second chunk take the indices after those
  // of the first.
  decodeChunk("", 'B'.code, 51, result)
  decodeChunk("", 'M'.code, 32, result)
  return result.toTypedArray()
}

/**
 * Each chunk is a sequence of segments; the first segment's length is given,
 * every following segment is preceded by a char holding its length.
 */
private fun decodeChunk(data: String, firstLength: Int, key: Int, out: MutableList<String>) {
  // The mask for a char is key XOR table[j % 7]. For example, j = 9 uses table[2], so the mask
  // repeats every seven chars and restarts with each segment because j resets.
  val table = intArrayOf(29, 50, 62, 70, 77, 34, 55)
  var length = firstLength
  var index = 0
  while (true) {
    // The end index is exclusive, so exactly length chars are taken starting at index.
    val chars = data.substring(index, index + length).toCharArray()
    for (j in chars.indices) {
      chars[j] = (chars[j].code xor (key xor table[j % 7])).toChar()
    }
    // Interning makes equal decoded strings share one instance.
    out.add(String(chars).intern())
    index += length
    // Stops as soon as the segment just read ends at or past the end of data.
    if (index >= data.length) return
    length = data[index].code
    index++
  }
}
