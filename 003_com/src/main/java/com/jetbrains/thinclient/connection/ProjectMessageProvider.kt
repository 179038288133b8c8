package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.termination.TerminationAction

class ProjectMessageProvider internal constructor(private val project: Project) : TerminationAction {
    override fun getMessage(): String? = "" + project.name

    override suspend fun runAfterTermination() {
    }
}
