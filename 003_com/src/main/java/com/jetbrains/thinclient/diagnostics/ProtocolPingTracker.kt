package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.codeWithMe.model.ProtocolPingModel
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/** The latest pings to the host in milliseconds: straight over the protocol, and through the host's UI thread (-1: none yet). */
class ProtocolPingTracker {
  private val direct = Property(-1)
  private val uiThread = Property(-1)

  val pingDirect: IPropertyView<Int> get() = direct
  val pingUiThread: IPropertyView<Int> get() = uiThread

  /** The network latency of the connection pinged last; its values go stale when no ping comes back in time. */
  @Volatile
  var networkLatencyTracker: NetworkLatencyTracker? = null
    private set

  fun reportPingDirect(millis: Int) {
    direct.value = millis
  }

  fun reportPingUiThread(millis: Int) {
    uiThread.value = millis
  }

  /** Milliseconds passed since [startNanos] (a `System.nanoTime()` value). */
  fun elapsedMillis(startNanos: Long): Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)

  /**
   * Pings the host over [model] once each interval (registry [INTERVAL_KEY]) while the connection's [lifetime] lives, directly
   * and through the host's UI thread; each direct round trip is the connection's network latency (-1: the ping failed).
   */
  suspend fun trackPings(lifetime: Lifetime, model: ProtocolPingModel) {
    val latency = NetworkLatencyTracker(lifetime)
    networkLatencyTracker = latency
    current = this
    while (lifetime.isAlive) {
      delay(Registry.intValue(INTERVAL_KEY, 5000).toLong())
      val ui = doPing(lifetime, model.pingUiThread, uiThread)
      val answered = runCatching { doPing(lifetime, model.ping, direct).await() }.isSuccess
      latency.reportNetworkLatency(if (answered) direct.value else -1)
      runCatching { ui.await() }
    }
  }

  /** Calls [call] once; while it is pending [pingProperty] rises with the time waited, and then holds the round trip. */
  fun doPing(lifetime: Lifetime, call: RdCall<Unit, Unit>, pingProperty: IProperty<Int>): Deferred<Unit> =
    lifetime.coroutineScope.async {
      val startNanos = System.nanoTime()
      val updater = async(block = ProtocolPingTrackerDoPingUpdaterClosure3x1(lifetime, this@ProtocolPingTracker, startNanos, pingProperty))
      ProtocolPingTrackerDoPingPingCallClosure3x1(call, updater, pingProperty, this@ProtocolPingTracker, startNanos).invoke(this)
    }

  companion object {
    /** Milliseconds between two pings of a live connection. */
    const val INTERVAL_KEY: String = "thinclient.ping.interval.ms"

    /** The tracker of the connection pinged last, whose values the control center shows. */
    @Volatile
    var current: ProtocolPingTracker? = null
      private set
  }
}
