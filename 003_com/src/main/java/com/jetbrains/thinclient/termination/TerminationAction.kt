/*
 * Contract for work run after termination, plus its user-facing message.
 */
package com.jetbrains.thinclient.termination

interface TerminationAction {
  suspend fun runAfterTermination(): Unit
  val message: String
}
