// Stand-in for the host platform's object: the platform's connection timeouts (durations set in milliseconds).
package com.jetbrains.rd.platform.codeWithMe.connection.settings

object PlatformTimeouts : ConnectionTimeouts {
  private fun timeout(id: String, seconds: Int) = TimeoutSetting(id, id, "rd.timeout.$id", seconds)

  override val retryTimeout = timeout("retry", 5)
  override val writeTimeout = timeout("write", 30)
  override val readTimeout = timeout("read", 30)
  override val keepAliveTimeout = timeout("keepAlive", 10)
  override val dialTimeout = timeout("dial", 10)
  override val closeTimeout = timeout("close", 5)
  override val handshakeTimeout = timeout("handshake", 30)
  override val authTimeout = timeout("auth", 60)
  override val shutdownTimeout = timeout("shutdown", 10)
  override val startupTimeout = timeout("startup", 120)
  override val drainTimeout = timeout("drain", 5)
  override val proxyTimeout = timeout("proxy", 30)
  val connectTimeout = timeout("connect", 30)
  override val transportOptions = TransportOptions()

  /** The timeout that bounds a connection attempt: the startup timeout for remote development, else the dial timeout. */
  fun resolveTimeout(isRemoteDev: Boolean): TimeoutSetting = if (isRemoteDev) startupTimeout else dialTimeout

  override fun setWriteTimeout(duration: Long) = writeTimeout.setMillis(duration)
  override fun setDialTimeout(duration: Long) = dialTimeout.setMillis(duration)
  override fun setAuthTimeout(duration: Long) = authTimeout.setMillis(duration)
  override fun setHandshakeTimeout(duration: Long) = handshakeTimeout.setMillis(duration)
  override fun setStartupTimeout(duration: Long) = startupTimeout.setMillis(duration)
  override fun setConnectTimeout(duration: Long) = connectTimeout.setMillis(duration)
  override fun setCloseTimeout(duration: Long) = closeTimeout.setMillis(duration)
  override fun setProxyTimeout(duration: Long) = proxyTimeout.setMillis(duration)
  override fun setKeepAliveTimeout(duration: Long) = keepAliveTimeout.setMillis(duration)
  override fun setShutdownTimeout(duration: Long) = shutdownTimeout.setMillis(duration)
  override fun setCompressionTimeout(duration: Long) { transportOptions.compressionTimeoutMs = duration }
  override fun setBufferSize(sizeBytes: Long) { transportOptions.bufferSize = sizeBytes }
  override fun setReadTimeout(duration: Long) = readTimeout.setMillis(duration)

  fun getFeatures(): Array<SettingFeature<*>> = arrayOf(
    retryTimeout, writeTimeout, readTimeout, keepAliveTimeout, dialTimeout, closeTimeout, handshakeTimeout,
    authTimeout, shutdownTimeout, startupTimeout, drainTimeout, proxyTimeout, connectTimeout,
  )
}
