package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

/** Sends the events of remote panels to the host and tells the listeners (e.g. the inspector) of each one sent. */
class LuxEventSynchronizer(private val sender: (LxEvent) -> Unit) {
  /** Told of each event sent to the host. */
  interface LuxEventListener {
    fun eventSent(event: LxEvent)
  }

  private val listeners = CopyOnWriteArrayList<LuxEventListener>()

  fun addListener(lifetime: Lifetime, listener: LuxEventListener) {
    listeners.add(listener)
    lifetime.onTermination { listeners.remove(listener) }
  }

  fun send(event: LxEvent) {
    sender(event)
    for (listener in listeners) listener.eventSent(event)
  }
}
