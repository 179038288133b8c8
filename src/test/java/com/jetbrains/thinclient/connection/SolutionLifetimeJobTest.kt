package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.AbstractMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SolutionLifetimeJobTest {
  @Test
  fun keepsTheSolutionWhileItsLifetimeLastsAndEndsWithIt() = runBlocking {
    val lifetime = LifetimeDefinition()
    val holder = SolutionHolder()
    val solution = Solution("demo")
    @Suppress("UNCHECKED_CAST")
    val job = SolutionLifetimeJob(lifetime, holder, AbstractMap.SimpleEntry(7, solution), null) as suspend (CoroutineScope) -> Unit

    val running = launch { job(this) }
    withTimeout(5_000) { while (holder.solutions[7] == null) delay(5) }
    assertSame(solution, holder.solutions[7])

    lifetime.terminate()
    withTimeout(5_000) { running.join() }
    assertTrue(running.isCancelled, "the job ends as cancelled when its lifetime ends")
    assertFalse(holder.solutions.containsKey(7))
  }
}
