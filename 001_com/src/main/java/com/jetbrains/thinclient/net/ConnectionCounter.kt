package com.jetbrains.thinclient.net

/** Number of sockets [SocketConnector] has opened in this process. */
internal object ConnectionCounter {
  @Volatile private var count = 0

  fun getCount(): Int = count

  fun setCount(value: Int) {
    count = value
  }
}
