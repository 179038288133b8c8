package com.intellij.ide.auth

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

private const val BUNDLE = "messages.LicensingBundle"

/**
 * The licensing text of [messageKey] with [params] filled in, from the licensing message bundle;
 * a key the bundle lacks is shown as itself.
 */
fun run(key: Long, messageKey: String, params: Array<Any?>): String {
  val pattern = try {
    ResourceBundle.getBundle(BUNDLE).getString(messageKey)
  }
  catch (e: MissingResourceException) {
    messageKey
  }
  return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
}
