package com.jetbrains.thinclient.termination

interface TerminationActionCustomizer {
    companion object {}

    suspend fun getTerminationActionSuspending(): TerminationHandler?
}
