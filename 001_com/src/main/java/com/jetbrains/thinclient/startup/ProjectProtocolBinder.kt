/*
 * On construction, gets an instance and binds a ProjectViewBinder to its view, scoped to the
 * project's lifetime so the binding ends with the project.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.z.T
import com.jetbrains.rd.platform.util.lifetime

class ProjectProtocolBinder(val project: Project) {
  init {
    val instance = T.f.z()
    instance.v().view( project.lifetime, ProjectViewBinder( instance, this ) )
  }
}
