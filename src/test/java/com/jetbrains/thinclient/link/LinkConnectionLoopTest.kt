package com.jetbrains.thinclient.link

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.connection.LaunchInfo
import com.jetbrains.thinclient.connection.RetryInfo
import com.jetbrains.thinclient.connection.ThinClientSession
import com.jetbrains.thinclient.connection.errors.ConnectionFailedException
import com.jetbrains.thinclient.customizer.ConnectionFlow
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.errors.remote.RemoteDevException
import java.awt.GraphicsEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test

class LinkConnectionLoopTest {
  private fun info(target: String) = ConnectionInfo(
    Lifetime.Eternal, ThinClientSession("s", "guest", ClientId("g")), LaunchInfo("id", "direct"), ProtocolPingTracker(),
    RetryInfo(3, false), target, "127.0.0.1", 1)

  @Test
  fun connectsAgainUntilTerminatedAndFollowsNewSettings() = runBlocking {
    val loop = LinkConnectionLoop()
    val targets = CopyOnWriteArrayList<String>()
    val secondSeen = CompletableDeferred<Unit>()
    val settings = MutableStateFlow(info("first"))
    val flow = ConnectionFlow { info ->
      targets.add(info.targetName)
      if (info.targetName == "second" && targets.count { it == "second" } == 2) {
        secondSeen.complete(Unit)
        loop.terminate()
      }
      kotlinx.coroutines.yield()
    }
    val job = launch { loop.runConnectionLoop(settings, flow) }
    while (targets.size < 2) kotlinx.coroutines.yield()
    settings.value = info("second")
    withTimeout(5000) { secondSeen.await(); job.join() }

    assertTrue(loop.isTerminated)
    assertEquals("first", targets.first())
    assertEquals(2, targets.count { it == "second" })
  }

  @Test
  fun anErrorReportedByTheHostEndsTheLoopOnceItsDialogIsClosed() = runBlocking {
    val loop = LinkConnectionLoop()
    var attempts = 0
    val flow = ConnectionFlow { attempts++; throw RemoteDevException("the host is shutting down") }
    // headless, the dialog cannot show; closing it (or failing to show it) ends the loop
    assumeTrue(GraphicsEnvironment.isHeadless(), "would show a dialog")
    withTimeout(5000) { loop.runConnectionLoop(MutableStateFlow(info("host")), flow) }
    assertTrue(loop.isTerminated)
    assertEquals(1, attempts)
  }

  @Test
  fun unableToConnectErrorsAreConnectionExceptions() {
    assertTrue(LinkConnectionUtil.isUnableToConnectError(ConnectionFailedException("refused")))
    assertFalse(LinkConnectionUtil.isUnableToConnectError(IllegalStateException()))
  }
}
