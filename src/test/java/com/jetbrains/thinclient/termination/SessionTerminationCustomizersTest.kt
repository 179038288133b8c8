package com.jetbrains.thinclient.termination

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.ConnectionErrorCode
import com.jetbrains.thinclient.connection.ThinClientSession
import com.jetbrains.thinclient.connection.ThinClientSignalService
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class SessionTerminationCustomizersTest {
  @BeforeEach
  fun setUp() {
    val app = ApplicationImpl(true)
    // as the descriptor's <applicationService> registers it
    app.registerService(ThinClientSignalService::class.java.name, ThinClientSignalService::class.java.name)
    ApplicationManager.setApplication(app)
  }

  @AfterEach
  fun tearDown() {
    ThinClientSession.setCurrent(null)
    ApplicationManager.setApplication(null)
  }

  @Test
  fun simpleCustomizerWaitsForTheFirstActionOfTheSignalService() = runBlocking {
    val action = object : TerminationAction {
      override suspend fun runAfterTermination() {}
      override val message: String = "bye"
    }
    val result = async(start = CoroutineStart.UNDISPATCHED) { SimpleTerminationCustomizer().getTerminationActionSuspending() }
    repeat(5) { yield() } // let the customizer subscribe
    ThinClientSignalService.getInstance().signal.fire(action)
    assertSame(action, withTimeout(5000) { result.await() })
  }

  @Test
  fun hostDisconnectGivesADisconnectedTerminationThatTerminatesTheConnection() = runBlocking {
    val protocolLifetime = LifetimeDefinition()
    val session = ThinClientSession("session", "guest", ClientId("guest-1"))
    session.attachProtocol(Protocol("p", protocolLifetime))
    ThinClientSession.setCurrent(session)

    val result = async(start = CoroutineStart.UNDISPATCHED) { SignalTerminationCustomizer().getTerminationActionSuspending() }
    repeat(5) { yield() } // let the customizer subscribe
    protocolLifetime.terminate() // the host is gone

    val action = assertInstanceOf(DisconnectedTermination::class.java, withTimeout(5000) { result.await() })
    action!!.runAfterTermination()
    assertEquals(ConnectionStateKind.Terminated(ConnectionErrorCode.CLIENT_DISCONNECTED.code, null),
                 ConnectionStateMachine.session.model().state().flow().value)
  }
}
