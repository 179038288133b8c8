package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.project.Project

/** Whether [project] is served by an unattended host session. */
fun isUnattended(project: Project): Boolean = ThinClientUnattendedHostControlHost.getInstance().sessionFor(project) != null
