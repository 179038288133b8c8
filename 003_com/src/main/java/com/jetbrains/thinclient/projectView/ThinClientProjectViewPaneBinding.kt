package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane

/** Binds a project view pane of the host (its shared model) to a project of the client. */
class ThinClientProjectViewPaneBinding(val project: Project, val model: RdProjectViewAsyncPane)
