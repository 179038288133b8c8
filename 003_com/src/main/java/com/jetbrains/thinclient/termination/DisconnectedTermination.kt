/*
 * Provides the termination action for a client disconnect, which moves the connection state
 * machine's session to a terminated state with the client-disconnected error code. Its companion
 * holds a shared mutable integer, state, which stateCode turns into a gate value. This file, the
 * collector and the customizer all check that gate.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionErrorCode
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine

class DisconnectedTermination internal constructor() : TerminationAction {
  override suspend fun runAfterTermination(): Unit {
    // The update is skipped whenever stateCode is nonzero, which happens only while state is 0.
    if (stateCode() != 0) {
      return
    }
    ConnectionStateMachine.session.updateState(
      ConnectionStateKind.Terminated(ConnectionErrorCode.CLIENT_DISCONNECTED.code, null)
    )
  }

  override val message: String
    get() = PlatformFrontendSplitBundle.message(messageText)

  companion object {
    // Returns 60 while the shared state is unset and 0 once it has been set.
    fun stateCode(): Int {
      return if (state == 0) 60 else 0
    }

    var state: Int = 0

    // This runs after the initializer of state, so the companion starts with state at 80 and
    // stateCode at 0.
    init {
      if (state == 0) {
        state = 80
      }
    }

    private val messageText: String = decode("")

    // Decodes a string constant that is stored in obfuscated form.
    private fun decode(encoded: String): String {
      val chars = encoded.toCharArray()
      for (index in chars.indices) {
        val mask = when (index % 7) {
          0 -> 82
          1 -> 123
          2 -> 18
          3 -> 82
          4 -> 24
          5 -> 100
          else -> 6
        }
        // Each char is XORed with 119 XOR a mask chosen by index mod 7, so index 8 uses mask 123.
        chars[index] = (chars[index].code xor (119 xor mask)).toChar()
      }
      return String(chars).intern()
    }
  }
}
