package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.TimeUnit

/** The latest pings to the host in milliseconds: straight over the protocol, and through the host's UI thread (-1: none yet). */
class ProtocolPingTracker {
  private val direct = Property(-1)
  private val uiThread = Property(-1)

  val pingDirect: IPropertyView<Int> get() = direct
  val pingUiThread: IPropertyView<Int> get() = uiThread

  fun reportPingDirect(millis: Int) {
    direct.value = millis
  }

  fun reportPingUiThread(millis: Int) {
    uiThread.value = millis
  }

  /** Milliseconds passed since [startNanos] (a `System.nanoTime()` value). */
  fun elapsedMillis(startNanos: Long): Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)
}
