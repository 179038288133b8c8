/*
 * Callers reach the single application instance through getInstance, then fire or observe
 * termination actions on its shared signal.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.termination.TerminationAction

/**
 * Application-level service that holds a signal of termination actions.
 */
@Service(Service.Level.APP)
class ThinClientSignalService {
  val signal = Signal<TerminationAction>()

  companion object {
    // @JvmStatic lets Java callers write ThinClientSignalService.getInstance() directly.
    @JvmStatic fun getInstance(): ThinClientSignalService = service()
  }
}
