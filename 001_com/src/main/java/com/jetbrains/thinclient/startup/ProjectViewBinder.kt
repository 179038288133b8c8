package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.z.T
import com.jetbrains.rd.util.lifetime.Lifetime

/** Tells the project of [binder] each time the session's "minutes left" warning is to be shown. */
internal class ProjectViewBinder(private val state: T, private val binder: ProjectProtocolBinder) : (Lifetime, Boolean) -> Unit {
  override fun invoke(lifetime: Lifetime, visible: Boolean) {
    MinutesLeftNotifier(binder)(visible)
  }
}
