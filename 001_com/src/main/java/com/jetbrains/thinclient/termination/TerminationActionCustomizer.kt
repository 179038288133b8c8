package com.jetbrains.thinclient.termination

interface TerminationActionCustomizer {
    companion object {
        /** The registered customizers, as the descriptor names their extension point. */
        val EP_NAME = com.intellij.openapi.extensions.ExtensionPointName<TerminationActionCustomizer>("com.intellij.terminationActionCustomizer")
    }

    suspend fun getTerminationActionSuspending(): TerminationHandler?
}
