package com.jetbrains.thinclient.comms

/** Checks the pin of a secure wire connection against the one the user confirmed. */
fun interface SecureWirePinHandler {
  /** True when [pin] shown by the host is accepted. */
  fun accept(pin: String): Boolean
}
