package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.codeInsight.lookup.LookupManagerListener
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.openapi.application.ApplicationManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Measures completion latency on the thin client: a watch starts when a completion popup becomes active and stops
 * when the popup first shows items; each measured time is kept for the report.
 */
class ThinClientCompletionLatencyListenerService : LookupManagerListener {
  private val latencies = CopyOnWriteArrayList<Long>()

  @Volatile
  private var watchStartNanos: Long? = null

  /** The measured latencies in milliseconds, oldest first. */
  val measuredLatencies: List<Long> get() = latencies.toList()

  /** The host's call (a project listener of the lookup topic): the watches of every project go to the one report. */
  override fun activeLookupChanged(oldLookup: Lookup?, newLookup: Lookup?) = getInstance().activeLookupChanged(newLookup)

  /** Starts a watch for [newLookup] and stops it once the popup shows items. */
  fun activeLookupChanged(newLookup: Lookup?) {
    if (newLookup == null || !isEnabled()) return
    watchStartNanos = System.nanoTime()
    (newLookup as? LookupImpl)?.addLookupListener(ThinClientCompletionLatencyListenerServiceActiveLookupChangedClosure(newLookup, this))
  }

  /** Stops the running watch, if any, and records its time. */
  fun stopCurrentWatch() {
    val start = watchStartNanos ?: return
    watchStartNanos = null
    latencies.add((System.nanoTime() - start) / 1_000_000)
  }

  fun clear() {
    latencies.clear()
  }

  companion object {
    /** Whether latencies are measured: in the application's internal mode, which the other internal tools follow. */
    @JvmStatic
    fun isEnabled(): Boolean = ApplicationManager.getApplication().isInternal

    private val instance = ThinClientCompletionLatencyListenerService()

    @JvmStatic
    fun getInstance(): ThinClientCompletionLatencyListenerService = instance
  }
}
