package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.impl.ApplicationImpl
import com.jetbrains.codeWithMe.model.CodeWithMeSolutionExtModel
import com.jetbrains.ide.model.highlighterRegistration.getHighlighterRegistrationHostModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.Serializers
import com.jetbrains.rd.ide.model.LuxModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.daemon.components.FrontendHighlighterRegistrationHost
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ProtocolJoinTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp(FrontendHighlighterRegistrationHost::class.java)
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  @Test
  fun `a new protocol hands its highlighter registration model to the host for the protocol's lifetime`() {
    val lifetime = LifetimeDefinition()
    val protocol = Protocol("client", lifetime)
    HighlighterRegistrationInitializer().initialize(protocol)
    val host = FrontendHighlighterRegistrationHost.getInstance()
    assertSame(protocol.getHighlighterRegistrationHostModel(), host.model)
    lifetime.terminate()
    assertNull(host.model)
  }

  @Test
  fun `the start-up registrar registers the solution and remote panel models`() {
    val serializers = Serializers()
    ModelSerializerRegistrar().register(serializers)
    assertTrue(serializers.isRegistered(CodeWithMeSolutionExtModel))
    assertTrue(serializers.isRegistered(LuxModel))
  }
}
