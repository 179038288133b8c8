package com.jetbrains.thinclient.termination

import com.jetbrains.thinclient.CodeWithMeGuestBundle

/** Ending of a session that the guest asked for itself: a plain message and nothing to do afterwards. */
class SignalTerminationHandler : TerminationHandler {
  override val message: String
    get() = CodeWithMeGuestBundle.message("guest.session.disconnected")

  override fun runAfterTermination() {
  }
}
