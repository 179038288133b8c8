package com.intellij.ide.plugins.startup

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.atomic.AtomicLong

class CoroutineAdaptersTest {
  @Test
  fun delayedRunnableRunsTheActionAfterTheDelay() = runBlocking {
    val start = System.nanoTime()
    val ranAt = AtomicLong()
    DelayedRunnable(60) { ranAt.set(System.nanoTime()) }()
    assertTrue(ranAt.get() - start >= 60_000_000L, "the action ran before the delay was over")
  }

  @Test
  fun deferredAwaiterHandsBackTheAwaitedValue() = runBlocking {
    val deferred = CompletableDeferred<String>()
    deferred.complete("ready")
    assertEquals("ready", DeferredAwaiter(deferred)())
  }
}
