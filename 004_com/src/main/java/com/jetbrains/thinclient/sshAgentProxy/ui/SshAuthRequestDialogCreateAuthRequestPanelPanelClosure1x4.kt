package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** The forwarding type of the connection parameters, as a bindable property. */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(params: ConnectionParams) :
  MutablePropertyReference0Impl(params, ConnectionParams::class.java, "forwardingType",
                                "getForwardingType()Lcom/jetbrains/thinclient/sshAgentProxy/ForwardingType;", 0) {
  override fun get(): Any? = (boundReceiver as ConnectionParams).forwardingType

  override fun set(value: Any?) {
    (boundReceiver as ConnectionParams).forwardingType = value as ForwardingType
  }
}
