package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.impl.ApplicationImpl
import com.jetbrains.codeWithMe.model.ConnectionModel
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.codeWithMe.model.Terminated
import com.jetbrains.rd.platform.codeWithMe.session.ClientSessionProperties
import com.jetbrains.rd.platform.codeWithMe.session.TerminationInfo
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ConnectionModelBinderTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp(ClientSessionProperties::class.java)
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  @Test
  fun `the host's connection state reaches the session properties while the connection lives`() {
    val model = ConnectionModel()
    val connection = LifetimeDefinition()
    ConnectionModelBinder(connection)(model)
    val properties = ClientSessionProperties.getInstance()
    val ends = ArrayList<TerminationInfo>()
    properties.terminated.advise(LifetimeDefinition()) { ends.add(it) }

    model.sessionStatus.value = "active"
    model.freeSessionRemainingTimeMs.value = 60_000L
    model.terminated.fire(Terminated(GuestTerminationReason.FREE_SESSION_ENDED, "time is up"))
    assertEquals("active", properties.sessionStatus.value)
    assertEquals(60_000L, properties.freeSessionRemainingTimeMs.value)
    assertEquals(listOf(TerminationInfo(GuestTerminationReason.FREE_SESSION_ENDED, "time is up")), ends)

    connection.terminate()
    model.sessionStatus.value = "stale"
    model.terminated.fire(Terminated(GuestTerminationReason.ERROR, null))
    assertEquals("active", properties.sessionStatus.value)
    assertEquals(1, ends.size)
  }
}
