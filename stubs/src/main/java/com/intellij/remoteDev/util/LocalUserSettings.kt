// Stand-in for the host platform's class: the user name this client shows to others.
package com.intellij.remoteDev.util

import com.intellij.util.SystemProperties

object LocalUserSettings {
  @Volatile
  @JvmStatic
  var userName: String = SystemProperties.getUserName()
}
