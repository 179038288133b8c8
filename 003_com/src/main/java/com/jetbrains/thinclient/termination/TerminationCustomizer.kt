/*
 * Extension contract that returns a termination action after suspending, with DEFAULT pointing at
 * the extension registry.
 */
package com.jetbrains.thinclient.termination

interface TerminationCustomizer {
  suspend fun getTerminationActionSuspending(): TerminationAction?
  companion object {
    val DEFAULT: TerminationExtensions = TerminationExtensions
  }
}
