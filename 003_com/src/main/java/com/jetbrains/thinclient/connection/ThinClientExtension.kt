package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project

/** An extension run for each project the thin client opens. */
interface ThinClientExtension {
  fun projectOpened(project: Project)
}
