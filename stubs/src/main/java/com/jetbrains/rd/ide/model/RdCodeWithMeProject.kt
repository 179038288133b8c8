// Stand-in for the host protocol model: a project of the host, by id and name.
package com.jetbrains.rd.ide.model

data class RdCodeWithMeProject(val projectId: String, val name: String)
