// Stand-in for the host platform's service: whether the client's network is online.
package com.jetbrains.rd.platform.codeWithMe.foundation

class DFoundation {
  @Volatile
  private var online = true

  fun isOnline(): Boolean = online

  fun setOnline(value: Boolean) {
    online = value
  }

  companion object {
    private val instance = DFoundation()

    @JvmStatic
    fun getInstance(): DFoundation = instance
  }
}
