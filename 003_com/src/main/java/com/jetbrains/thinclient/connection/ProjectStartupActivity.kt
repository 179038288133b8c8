/*
 * At project startup, registers the project with ProjectRegistry first, then calls projectOpened
 * on each extension from ProjectExtensionHolder's extension point, in list order.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity

class ProjectStartupActivity : ProjectActivity {
    override suspend fun execute(project: Project) {
        ProjectRegistry.getInstance().register(project)
        for (extension in ProjectExtensionHolder.extensionPoint.extensionList) extension.projectOpened(project)
    }
}
