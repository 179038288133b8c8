/*
 * Contract for ending a session: a message to show, plus an after-termination action.
 */
package com.jetbrains.thinclient.termination

interface TerminationHandler {
    val message: String

    fun runAfterTermination()
}
