// Stand-in for the host rd platform's project id accessor: the id a protocol gave the project, if any.
@file:JvmName("ProjectIdsKt")
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

private val rdProjectIds = ConcurrentHashMap<Project, String>()

fun Project.getRdProjectId(): String? = rdProjectIds[this]

fun Project.setRdProjectId(id: String?) {
  if (id == null) rdProjectIds.remove(this) else rdProjectIds[this] = id
}
