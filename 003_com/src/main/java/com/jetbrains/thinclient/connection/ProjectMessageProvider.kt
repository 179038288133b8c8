/*
 * A termination action whose message is the project's name and whose after-termination step does
 * nothing.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.termination.TerminationAction

class ProjectMessageProvider internal constructor(private val project: Project) : TerminationAction {
    override val message: String get() = "" + project.name

    override suspend fun runAfterTermination() {
    }
}
