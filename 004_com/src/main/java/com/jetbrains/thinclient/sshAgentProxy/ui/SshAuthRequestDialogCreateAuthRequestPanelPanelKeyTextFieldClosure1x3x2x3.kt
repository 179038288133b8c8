package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** The key file path of the connection parameters, as a bindable property. */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(params: ConnectionParams) :
  MutablePropertyReference0Impl(params, ConnectionParams::class.java, "filePath", "getFilePath()Ljava/lang/String;", 0) {
  override fun get(): Any? = (boundReceiver as ConnectionParams).filePath

  override fun set(value: Any?) {
    (boundReceiver as ConnectionParams).filePath = value as String
  }
}
