package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.project.Project

/** Whether this project is served by an unattended host session. */
fun Project.isUnattended(): Boolean = isUnattended(this)
