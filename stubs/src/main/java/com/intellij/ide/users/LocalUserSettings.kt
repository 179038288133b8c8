// Stand-in for the host platform's class: the user name this client shows to others.
package com.intellij.ide.users

import com.intellij.util.SystemProperties

object LocalUserSettings {
  /** The name of the account running this process. */
  @JvmStatic
  val defaultSystemUserName: String
    get() = SystemProperties.getUserName()

  @Volatile
  @JvmStatic
  var userName: String = defaultSystemUserName
}
