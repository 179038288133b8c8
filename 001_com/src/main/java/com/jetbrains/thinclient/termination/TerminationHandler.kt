package com.jetbrains.thinclient.termination

internal interface TerminationHandler {
    val message: String

    fun runAfterTermination()
}
