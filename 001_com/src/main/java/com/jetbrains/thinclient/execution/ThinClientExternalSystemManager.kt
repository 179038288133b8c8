package com.jetbrains.thinclient.execution

import com.jetbrains.thinclient.CodeWithMeGuestBundle

/** External build systems of the thin client: the marker array its obfuscated callers test for null. */
internal object ThinClientExternalSystemManager {
  fun ids(): IntArray? = CodeWithMeGuestBundle.getMarkers()
}
