package com.jetbrains.thinclient.startup

internal class ReceiverBlockRunner(private val block: suspend ClientConnection.() -> Unit, private val receiver: ClientConnection) {
    suspend fun execute() {
      // explicitly calling block with the receiver
      receiver.block()
    }
}
