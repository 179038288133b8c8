// Stand-in for the host platform's helper: the open project with a protocol project id.
@file:JvmName("ProjectIdLookupKt")
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager

fun String.toProject(): Project? = ProjectManager.getInstance().openProjects.firstOrNull { it.getRdProjectId() == this }
