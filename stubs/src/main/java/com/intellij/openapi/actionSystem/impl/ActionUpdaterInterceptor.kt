// Stand-in for the host platform's extension: takes part in expanding an action group into the actions that are shown.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction

interface ActionUpdaterInterceptor {
  /** The actions of [group] shown at [place]; [original] is the expansion the platform would do itself. */
  suspend fun expandActionGroup(group: ActionGroup, place: String, original: suspend () -> List<AnAction>): List<AnAction>
}
