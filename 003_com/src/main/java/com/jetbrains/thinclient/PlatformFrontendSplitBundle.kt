package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.ResourceBundle

/** The client's user-visible texts, from `messages/PlatformFrontendSplitBundle.properties`. */
object PlatformFrontendSplitBundle {
  private const val BUNDLE = "messages.PlatformFrontendSplitBundle"

  @JvmStatic
  fun message(key: String, vararg params: Any?): String {
    val pattern = ResourceBundle.getBundle(BUNDLE).getString(key)
    return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
  }
}
