package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.diagnostic.logger

private val logger = logger<GuestDropWireInternalAction>()

/** Internal action: drops the guest's wire at once (the delayed variant is [GuestDropConnectionWithDelayInternalAction]). */
class GuestDropWireInternalAction : com.intellij.openapi.actionSystem.AnAction() {
  override fun actionPerformed(e: com.intellij.openapi.actionSystem.AnActionEvent) {
    logger.info("Dropping the wire")
    GuestDropConnectionInternalAction.terminateWireTransport()
  }
}
