package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.diagnostic.logger

private val logger = logger<GuestDropConnectionInternalAction>()

/** Internal action: drops the guest's wire transport, so the connection is lost as on a network failure. */
class GuestDropConnectionInternalAction : com.intellij.openapi.actionSystem.AnAction() {
  companion object {
    private val wires = java.util.concurrent.CopyOnWriteArrayList<com.jetbrains.rd.util.lifetime.LifetimeDefinition>()

    /** Registers the lifetime of an open wire transport; it is forgotten when it ends. */
    fun registerWireTransport(wire: com.jetbrains.rd.util.lifetime.LifetimeDefinition) {
      wires.add(wire)
      wire.onTermination { wires.remove(wire) }
    }

    /** Ends every open wire transport. */
    fun terminateWireTransport() {
      logger.info("Terminating ${wires.size} wire transport(s)")
      for (wire in wires) wire.terminate()
    }
  }

  override fun actionPerformed(e: com.intellij.openapi.actionSystem.AnActionEvent) {
    terminateWireTransport()
  }
}
