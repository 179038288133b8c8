package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/**
 * Messages of the guest client, read from `messages/CodeWithMeGuestBundle.properties`; a key the bundle lacks is
 * shown as itself. Also holds the marker arrays the obfuscated callers test for null.
 */
object CodeWithMeGuestBundle {
  private const val BUNDLE = "messages.CodeWithMeGuestBundle"

  @Volatile private var markers: IntArray? = null

  @JvmStatic
  fun message(key: String, vararg params: Any?): String {
    val pattern = try {
      ResourceBundle.getBundle(BUNDLE).getString(key)
    }
    catch (e: MissingResourceException) {
      key
    }
    return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
  }

  @JvmStatic fun instanceOrNull(): IntArray? = markers
  @JvmStatic fun z(): IntArray? = markers
  @JvmStatic fun getMarkers(): IntArray? = markers
  @JvmStatic fun getMarker(): IntArray? = markers
  @JvmStatic fun getFlags(): IntArray? = markers
  @JvmStatic fun getAuthToNGuest(): IntArray? = markers
  @JvmStatic fun setFlags(value: IntArray?) { markers = value }
  @JvmStatic fun setKeys(value: IntArray?) { markers = value }
  @JvmStatic fun setShowIncomingConnectionNotification(value: IntArray?) { markers = value }
}
