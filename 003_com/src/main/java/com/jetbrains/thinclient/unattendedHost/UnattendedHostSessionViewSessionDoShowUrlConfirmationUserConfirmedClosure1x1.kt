/*
 * Supplies the "do not ask again" option for a URL confirmation dialog: its checkbox text is a
 * bundle message formatted with the domain, and choosing it marks that domain as trusted in
 * TrustedDomainsSettings.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.ui.DoNotAskOption
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings

class UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1 internal constructor(private val domain: String?, private val trustedDomainsSettings: TrustedDomainsSettings) : DoNotAskOption.Adapter() {
    /**
     * The domain is passed as the argument to the bundle message, so it appears in the checkbox
     * text.
     */
    override fun getDoNotShowMessage(): String = PlatformFrontendSplitBundle.message(messageKey, domain)
    override fun rememberChoice(isSelected: Boolean, exitCode: Int) {
      // The domain is saved only when the checkbox was selected; the exit code is ignored, and a
      // null domain makes the !! throw.
      if (isSelected) trustedDomainsSettings.makeTrusted(domain!!)
    }

  companion object {
    // Bundle key, stored XOR-encoded and decoded once on class load
    private val messageKey: String = run {
      val chars = "".toCharArray()
      for (i in chars.indices) {
        // The mask value depends only on the character's position modulo 7, so it repeats every
        // seven characters.
        val mask = when (i % 7) {
          0 -> 10
          1 -> 101
          2 -> 122
          3 -> 105
          4 -> 37
          5 -> 50
          else -> 90
        }
        chars[i] = (chars[i].code xor (58 xor mask)).toChar()
      }
      String(chars).intern()
    }
  }
}
