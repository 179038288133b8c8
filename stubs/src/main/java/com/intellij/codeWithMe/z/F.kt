// Stand-in for the host platform's (obfuscated) class: makes the session server client for a link.
package com.intellij.codeWithMe.z

import java.net.URI

class F private constructor() {
  fun z(serverUri: URI): m = m(serverUri)

  companion object {
    @JvmField
    val f: F = F()
  }
}
