package com.intellij.ide.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class DeferredAwaitLambdaTest {
  @Test
  fun blockWaitsForTheDeferredAndReturnsItsValue() = runBlocking {
    val deferred = CompletableDeferred<String>()
    val waiting = async { deferredAwaitBlock(deferred).invoke(this) }
    yield()
    assertFalse(waiting.isCompleted)

    deferred.complete("licence ready")
    assertEquals("licence ready", waiting.await())
  }
}
