// Stand-in for the host platform's project service: the participants of the session and who leads.
package com.jetbrains.rd.platform.codeWithMe.users

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.ConcurrentHashMap

open class UserManager(val project: Project) {
  companion object {
    private val managers = ConcurrentHashMap<Project, UserManager>()

    @JvmStatic
    fun getInstance(project: Project): UserManager = managers.computeIfAbsent(project) { UserManager(it) }
  }

  /** The participant the others follow, if any. */
  val lead: Property<User?> = Property(null)

  /** The participants of the session, by client id. */
  val users: com.jetbrains.rd.util.reactive.ViewableMap<String, User> = com.jetbrains.rd.util.reactive.ViewableMap()
}
