package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.v.W
import com.intellij.platform.split.connection.v.a
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.security.cert.X509Certificate

/** A client's connection to a host session: it lives as long as [lifetime]. */
class Connection(
  val lifetime: Lifetime,
  val connectionModel: ConnectionModel,
  val sessionInfo: SessionInfo,
  val pingTracker: ProtocolPingTracker,
  private val host: W,
  private val productInfo: a,
  private val protocol: IProtocol,
  private val certificate: X509Certificate,
) {
  fun getHost(): W = host

  fun getProductInfo(): a = productInfo

  fun getProtocol(): IProtocol = protocol

  /** The certificate the host presented for this session. */
  fun getCertificate(): X509Certificate = certificate
}
