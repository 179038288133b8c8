package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.openapi.project.Project

/** Project service keeping the guest's tool windows in step with those of the user it follows. */
class FrontendToolWindowHost(val project: Project)
