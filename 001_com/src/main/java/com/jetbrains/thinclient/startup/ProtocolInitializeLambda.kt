/*
 * Wraps a captured protocol as a function value, so it can be passed wherever a
 * (FrontendProtocolInitializer) -> Unit is expected.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer

/**
 * Calls [FrontendProtocolInitializer.initialize] with [protocol].
 */
internal class ProtocolInitializeLambda(private val protocol: Protocol) : (FrontendProtocolInitializer) -> Unit {
  fun initializeProtocol( initializer: FrontendProtocolInitializer ) {
    initializer.initialize( protocol )
  }

  /**
   * Delegates to initializeProtocol, which lets callers use the object either as a plain function
   * or by its named method.
   */
  override fun invoke( initializer: FrontendProtocolInitializer ) {
    initializeProtocol( initializer )
  }
}
