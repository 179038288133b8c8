// Stand-in for the host platform's project service: this user's focus, and the highlight of a focus others jump to.
package com.jetbrains.rd.platform.codeWithMe.users

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.UserFocus
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property

open class UserFocusManager(val project: Project) {
  /** Lives as long as the service. */
  val serviceLifetime: LifetimeDefinition = LifetimeDefinition()

  /** Where this user's attention is now. */
  val currentFocus: Property<UserFocus?> = Property(null)

  /** The focus last highlighted. */
  val highlighted: Property<UserFocus?> = Property(null)

  open fun highlightFocus(focus: UserFocus) {
    highlighted.value = focus
  }

  /** The id of the tool window the lead has active, if known. */
  open fun getLeadActiveToolWindowId(): String? = null
}
