// Stand-in for the host platform's message bundle: looks the key up in messages/CodeWithMePlatformBundle.properties, else gives the key.
package com.jetbrains.rd.platform.codeWithMe

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

object CodeWithMePlatformBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String {
    val pattern = try {
      ResourceBundle.getBundle("messages.CodeWithMePlatformBundle").getString(key)
    }
    catch (e: MissingResourceException) {
      key
    }
    return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
  }
}
