// Stand-in for the host platform's interface: the platform's connection timeouts.
package com.jetbrains.rd.platform.codeWithMe.connection.settings

interface ConnectionTimeouts {
  val retryTimeout: TimeoutSetting
  val writeTimeout: TimeoutSetting
  val readTimeout: TimeoutSetting
  val keepAliveTimeout: TimeoutSetting
  val dialTimeout: TimeoutSetting
  val closeTimeout: TimeoutSetting
  val handshakeTimeout: TimeoutSetting
  val authTimeout: TimeoutSetting
  val shutdownTimeout: TimeoutSetting
  val startupTimeout: TimeoutSetting
  val drainTimeout: TimeoutSetting
  val transportOptions: TransportOptions
  val proxyTimeout: TimeoutSetting

  fun setWriteTimeout(duration: Long)
  fun setDialTimeout(duration: Long)
  fun setAuthTimeout(duration: Long)
  fun setHandshakeTimeout(duration: Long)
  fun setStartupTimeout(duration: Long)
  fun setConnectTimeout(duration: Long)
  fun setCloseTimeout(duration: Long)
  fun setProxyTimeout(duration: Long)
  fun setKeepAliveTimeout(duration: Long)
  fun setShutdownTimeout(duration: Long)
  fun setCompressionTimeout(duration: Long)
  fun setBufferSize(sizeBytes: Long)
  fun setReadTimeout(duration: Long)
}
