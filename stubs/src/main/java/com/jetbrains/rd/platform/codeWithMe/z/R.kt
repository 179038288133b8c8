// Stand-in for the host platform's class: a project of the session, known by its id.
package com.jetbrains.rd.platform.codeWithMe.z

class R(private val projectId: String) {
  /** Whether this is the project with id [id]. */
  fun z_3(id: String): Boolean = projectId == id
}
