// Stand-in for the host platform's (obfuscated) class: tells the client's platform (operating system and architecture).
package com.intellij.codeWithMe.z

class M private constructor() {
  fun z(): String = System.getProperty("os.name") + " " + System.getProperty("os.arch")

  companion object {
    @JvmField
    val z: M = M()
  }
}
