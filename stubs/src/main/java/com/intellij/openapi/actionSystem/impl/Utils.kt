// Stand-in for the host platform's helper: expands an action group, through the registered action-update interceptors.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.extensions.ExtensionPointName
import kotlinx.coroutines.runBlocking

object Utils {
  private val interceptors = ExtensionPointName<ActionUpdaterInterceptor>("com.intellij.actionUpdaterInterceptor")

  /** The actions of [group] shown at [place]: its children, as each registered interceptor hands them on. */
  @JvmStatic
  fun expandActionGroup(group: ActionGroup, place: String): List<AnAction> {
    var expansion: suspend () -> List<AnAction> = { group.getChildren(null).toList() }
    for (interceptor in interceptors.extensionList) {
      val original = expansion
      expansion = { interceptor.expandActionGroup(group, place, original) }
    }
    return runBlocking { expansion() }
  }
}
