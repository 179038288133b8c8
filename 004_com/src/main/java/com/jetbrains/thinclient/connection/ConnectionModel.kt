package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.S.S.U.k
import com.intellij.platform.split.connection.S.Y
import com.intellij.platform.split.connection.S.Z
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** The client's side of the session model: its name and id, its state, and the handshake of its current transport. */
class ConnectionModel(val name: String, private val clientId: ClientId) {
  private val state: IProperty<Y> = Property(Z.CLOSED)

  @Volatile
  var handshake: k.Handshake? = null
    private set

  /** The client's name. */
  fun v(): String = name

  fun clientId(): ClientId = clientId

  fun state(): IProperty<Y> = state

  /** Binds the model to a new transport; it waits in [Z.U] until the host confirms. */
  fun v(handshake: k.Handshake) {
    this.handshake = handshake
    state.set(Z.U)
  }

  /** The host confirmed the new transport. */
  fun confirm() {
    state.set(Z.CONNECTED)
  }

  /** Finishes a reconnection: the model is connected again. */
  fun S() {
    if (state.value == Z.U) state.set(Z.CONNECTED)
  }
}
