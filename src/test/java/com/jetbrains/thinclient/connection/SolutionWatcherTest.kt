package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class SolutionWatcherTest {
  private val bridged = CopyOnWriteArrayList<String>()
  private val bridgeStarted = CompletableDeferred<Unit>()

  private fun owner(failFor: String? = null) = JsonVisitor(
    "test",
    StructureHost { sessionId ->
      if (sessionId == failFor) throw IOException("host refused $sessionId")
      object : StructureHandle {
        override suspend fun load() = StructureOverview(listOf("$sessionId-root"))
      }
    },
    StructureBridge { _, path, _ -> bridged.add(path); bridgeStarted.complete(Unit); awaitCancellation() },
  )

  @Test
  fun eachSolutionGetsAStructureViewForAsLongAsItIsOpen() = runBlocking {
    val owner = owner()
    val lifetime = LifetimeDefinition()
    val watching = launch { with(SolutionWatcher(owner)) { watch(lifetime) } }
    yield()
    owner.solutionModel.solutions.put("/work/app.sln", ThinClientHandle("s1"))
    withTimeout(5000) { bridgeStarted.await() }

    val view = owner.structureViews["/work/app.sln"]
    assertNotNull(view)
    assertEquals(listOf("s1-root"), view!!.overview.items)
    assertEquals(listOf("/work/app.sln"), bridged)

    owner.solutionModel.solutions.remove("/work/app.sln")
    assertNull(owner.structureViews["/work/app.sln"], "the view goes with its solution")
    lifetime.terminate()
    watching.cancelAndJoin()
  }

  @Test
  fun aSolutionTheHostCannotPrepareGetsNoView() = runBlocking {
    val owner = owner(failFor = "broken")
    val lifetime = LifetimeDefinition()
    val watching = launch { with(SolutionWatcher(owner)) { watch(lifetime) } }
    yield()
    owner.solutionModel.solutions.put("/work/broken.sln", ThinClientHandle("broken"))
    repeat(10) { yield() }
    assertNull(owner.structureViews["/work/broken.sln"])
    lifetime.terminate()
    watching.cancelAndJoin()
  }
}
