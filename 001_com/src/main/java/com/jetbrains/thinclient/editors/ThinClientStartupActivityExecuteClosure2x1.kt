package com.jetbrains.thinclient.editors

import com.jetbrains.rd.platform.codeWithMe.users.User
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.util.lifetime.Lifetime

/** Watches one participant of the session: once they leave, nobody follows them any more. */
internal class ThinClientStartupActivityExecuteClosure2x1(private val userManager: UserManager) : (Lifetime, Map.Entry<String, User>) -> Unit {
  override fun invoke(userLifetime: Lifetime, entry: Map.Entry<String, User>) {
    userLifetime.onTermination {
      if (userManager.lead.value == entry.value) userManager.lead.value = null
    }
  }
}
