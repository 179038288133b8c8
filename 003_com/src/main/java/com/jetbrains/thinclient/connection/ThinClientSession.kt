package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.platform.codeWithMe.client.ConnectedState
import com.jetbrains.rd.platform.codeWithMe.client.InitialState
import com.jetbrains.rd.platform.codeWithMe.client.SessionState
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/**
 * The client's session with a host: who the client is, the protocol once attached, the session state and a signal
 * fired when the host disconnects the client.
 */
class ThinClientSession(val name: String, private val clientName: String, private val clientId: ClientId) {
  private val state = Property<SessionState>(InitialState)
  private val disconnect = Signal<Unit>()

  @Volatile
  var protocol: IProtocol? = null
    private set

  fun clientName(): String = clientName

  fun clientId(): ClientId = clientId

  fun state(): IPropertyView<SessionState> = state

  /** The session's state as the view a download syncs with the host (when the view supports syncing). */
  val flow: IPropertyView<SessionState>
    get() = state

  fun disconnectSignal(): ISignal<Unit> = disconnect

  /** Binds the session to [protocol]; when the protocol's lifetime ends the host is gone and [disconnectSignal] fires. */
  fun attachProtocol(protocol: IProtocol) {
    this.protocol = protocol
    protocol.lifetime.onTermination { disconnect.fire(Unit) }
  }

  /** The handshake is done: the session leaves its initial state. */
  fun onConnected() {
    state.value = ConnectedState
  }

  companion object {
    @Volatile
    private var current: ThinClientSession? = null

    /** The session of this client. */
    @JvmStatic
    fun current(): ThinClientSession = current ?: throw IllegalStateException("the client has no session")

    /** Makes [session] the session of this client. */
    @JvmStatic
    fun setCurrent(session: ThinClientSession?) {
      current = session
    }
  }
}
