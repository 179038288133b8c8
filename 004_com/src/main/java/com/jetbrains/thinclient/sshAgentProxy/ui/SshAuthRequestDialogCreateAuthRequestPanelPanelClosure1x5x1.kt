package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** The access type the user chose, as a bindable property. */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(state: AuthDialogState) :
  MutablePropertyReference0Impl(state, AuthDialogState::class.java, "accessType",
                                "getAccessType()Lcom/jetbrains/thinclient/sshAgentProxy/ProvideAccessType;", 0) {
  override fun get(): Any? = (boundReceiver as AuthDialogState).accessType

  override fun set(value: Any?) {
    (boundReceiver as AuthDialogState).accessType = value as ProvideAccessType
  }
}
