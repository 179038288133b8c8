// Stand-in for the host platform's class: the project manager with its extended API.
package com.intellij.openapi.project.ex

import com.intellij.openapi.project.ProjectManager

open class ProjectManagerEx : ProjectManager() {
  companion object {
    @JvmStatic
    fun getInstanceEx(): ProjectManager = ProjectManager.getInstance()

    fun getOpenProjects(): Array<com.intellij.openapi.project.Project> = ProjectManager.getInstance().openProjects
  }
}
