package com.jetbrains.thinclient.connection

import com.intellij.codeInsight.actions.ReaderModeSettings
import com.intellij.codeWithMe.ClientId
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.plugins.PluginStateManager
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.ex.EditorSettingsExternalizable
import com.intellij.openapi.project.ProjectCloseListener
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.wm.impl.welcomeScreen.WelcomeFrame
import com.jetbrains.codeWithMe.model.codeWithMeHostModel
import com.jetbrains.codeWithMe.model.CodeWithMeSolutionExtModel
import com.jetbrains.ide.model.highlighterRegistration.getHighlighterRegistrationHostModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.LuxModel
import com.jetbrains.rd.ide.model.PluginSyncModel
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.editorSettingsModel
import com.jetbrains.rd.ide.model.getDocRenderModel
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.getProtocolModel
import com.jetbrains.rdclient.daemon.components.FrontendHighlighterRegistrationHost
import com.jetbrains.thinclient.actions.DisconnectAction
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionForShortTimeInternalAction
import com.intellij.platform.split.connection.v.v.v
import com.jetbrains.rdclient.client.isConnected
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.customizer.ConnectionFlowItem
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.fs.ThinClientVirtualFileManager
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.pluginsSync.ThinClientLanguagePluginsSyncManager
import com.jetbrains.thinclient.settings.SettingsSynchronizer
import com.jetbrains.thinclient.startup.ConnectionEventService
import com.jetbrains.thinclient.startup.HostStateHolder
import com.jetbrains.thinclient.termination.GuestTerminationCustomizer
import com.jetbrains.thinclient.termination.HostStateTerminationCustomizer
import com.jetbrains.thinclient.termination.HostTerminationCustomizer
import com.jetbrains.thinclient.testPlugin
import com.jetbrains.thinclient.waitFor
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.nio.file.Path
import kotlin.time.Duration.Companion.seconds
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** Jobs of a live connection to a loopback host that accepts the handshake, as the connect-with-retry job runs it. */
class LiveConnectionTest {
  private val host = System.getProperty("thinclient.test.host", "127.0.0.1")
  private lateinit var app: ApplicationImpl
  private lateinit var server: ServerSocket
  private val hostSawClose = CountDownLatch(1)

  @BeforeEach
  fun setUp() {
    app = newTestApp(ConnectionEventService::class.java, HostStateHolder::class.java, SettingsSynchronizer::class.java)
    app.addExtension("com.intellij.terminationActionCustomizer", GuestTerminationCustomizer())
    app.addExtension("com.intellij.terminationActionCustomizer", HostTerminationCustomizer())
    app.addExtension("com.intellij.terminationActionCustomizer", HostStateTerminationCustomizer())
    server = ServerSocket(0, 1, InetAddress.getByName(host))
    thread(isDaemon = true) {
      server.accept().use { socket ->
        val reader = socket.getInputStream().bufferedReader()
        reader.readLine()
        socket.getOutputStream().write("OK\n".toByteArray())
        if (reader.readLine() == null) hostSawClose.countDown()
      }
    }
  }

  @AfterEach
  fun tearDown() {
    ConnectionStateMachine.session.updateState(ConnectionStateKind.Terminated(ConnectionErrorCode.CLIENT_DISCONNECTED.code, null))
    server.close()
    disposeTestApp(app)
  }

  private val window = ConnectionProgressWindow("host")
  private val progress = Job()

  /** Connects to the host and runs what the connect-with-retry job runs with it in [scope]; returns once it is up. */
  private suspend fun live(scope: CoroutineScope): Pair<ClientConnection, Job> {
    ConnectionStateMachine.session.updateUri(URI("tcp://$host:${server.localPort}#jt=t"))
    val session = ThinClientSession("host", "guest", ClientId("guest-1"))
    val info = ConnectionInfo(LifetimeDefinition(), session, LaunchInfo("id", "direct"), ProtocolPingTracker(), RetryInfo(1, false),
                              "host", host, server.localPort)
    val connection = ThinClientConnector2(LifetimeDefinition(), null, null, null).connect(info)
    val up = CompletableDeferred<Unit>()
    val onConnection = RequestHandler.onConnection(window, progress, ConnectionFlowItem("host"), MutableStateFlow(info)) { up.complete(Unit) }
    val job = scope.launch(Dispatchers.Default) { onConnection(connection) }
    withTimeout(5000) { up.await() }
    return connection to job
  }

  @Test
  fun `once up the progress stops, and leaving the session terminates the state, closes the connection and handles its end`(): Unit = runBlocking {
    val (connection, job) = live(this)
    assertTrue(window.isConnectionEstablished() && progress.isCancelled)
    assertEquals(ConnectionStateKind.Connected, ConnectionStateMachine.session.model().state().flow().value)
    assertSame(connection.session, ThinClientSession.current())
    val shown = WelcomeFrame.timesShown

    assertTrue(waitFor {
      DisconnectAction().actionPerformed(AnActionEvent(null, Presentation(), "test"))
      ConnectionStateMachine.session.model().state().flow().value is ConnectionStateKind.Terminated
    })
    val state = ConnectionStateMachine.session.model().state().flow().value as ConnectionStateKind.Terminated
    assertEquals(ConnectionErrorCode.CLIENT_DISCONNECTED.code, state.exitCode)
    assertTrue(hostSawClose.await(5, TimeUnit.SECONDS))
    withTimeout(5000) { job.join() }
    assertEquals(shown + 1, WelcomeFrame.timesShown)
    assertThrows(IllegalStateException::class.java) { ThinClientSession.current() }
  }

  @Test
  fun `while connected the project's reader mode follows every change to the host, and no longer once it ends`(): Unit = runBlocking {
    val project = ProjectImpl(app, "guest", null)
    val settings = ReaderModeSettings.getInstance(project)
    settings.enabled = false
    SettingsSynchronizer.Activity().execute(project)
    val docRender = getProtocolModel(ClientSessionsUtil.getCurrentSession(project)).getDocRenderModel()

    val (connection, job) = live(this)
    settings.enabled = true
    assertTrue(waitFor(5000) { docRender.readerModeEnabled.value })

    connection.close()
    withTimeout(5000) { job.join() }
    settings.enabled = false
    Thread.sleep(2500)
    assertTrue(docRender.readerModeEnabled.value)
  }

  @Test
  fun `a connection dropped for a while is handed back to the retry loop only after the drop ends`(): Unit = runBlocking {
    val (_, job) = live(this)
    val frontend = ClientSessionsUtil.getCurrentSession(app)
    assertTrue(frontend.isConnected.value)

    GuestDropConnectionForShortTimeInternalAction.disableConnectionForSpecifiedDuration(2.seconds)
    assertTrue(hostSawClose.await(5, TimeUnit.SECONDS))
    delay(500)
    assertTrue(v.s.dropped)
    assertTrue(job.isActive, "no reconnect while dropped")
    assertFalse(frontend.isConnected.value)

    withTimeout(5000) { job.join() }
    assertFalse(v.s.dropped)
  }

  @Test
  fun `each shared solution opens a project bound to the connection, closed when the solution or the session ends`(): Unit =
    runBlocking {
      app.messageBus.subscribe(ProjectCloseListener::class.java, ProjectCloseHandler())
      app.addExtension("com.intellij.postStartupActivity", ProjectStartupActivity())
      val (connection, job) = live(this)
      val solutions = connection.protocol.codeWithMeHostModel.solutions
      solutions.put(1, Solution("shop"))
      solutions.put(2, Solution("billing-lib"))
      val registry = ProjectRegistry.getInstance()
      assertTrue(waitFor { ProjectManager.getInstance().openProjects.count { registry.isRegistered(it) } == 2 })
      val projects = ProjectManager.getInstance().openProjects.associateBy { it.name }
      val shop = projects.getValue("shop")
      val billing = projects.getValue("billing-lib")
      assertEquals(Path.of(System.getProperty("java.io.tmpdir"), "thin-client-projects", "shop").toString(), shop.basePath)
      assertSame(connection.protocol, IdeBackend.getInstance(billing).protocol)

      solutions.remove(2)
      assertEquals(listOf(shop), ProjectManager.getInstance().openProjects.toList())
      assertThrows(IllegalStateException::class.java) { IdeBackend.getInstance(billing) }
      assertTrue(billing.isDisposed)
      assertFalse(registry.isRegistered(billing))

      val shown = WelcomeFrame.timesShown
      assertTrue(waitFor {
        DisconnectAction().actionPerformed(AnActionEvent(null, Presentation(), "test"))
        ConnectionStateMachine.session.model().state().flow().value is ConnectionStateKind.Terminated
      })
      withTimeout(5000) { job.join() }
      assertTrue(ProjectManager.getInstance().openProjects.isEmpty())
      assertEquals(shown + 1, WelcomeFrame.timesShown)
      assertFalse(registry.isRegistered(shop))
    }

  @Test
  fun `the connection's protocol gets the descriptor's serializers and protocol initializers, which hold while it lives`(): Unit =
    runBlocking {
      val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
      Regex("""<(frontendProtocolInitializer|rdStartUpSerializerRegistrar) implementation="([\w.$]+)"/>""").findAll(descriptor)
        .forEach { app.addExtension("com.intellij.${it.groupValues[1]}", app.instantiate(Class.forName(it.groupValues[2]))) }
      PluginManagerCore.register(testPlugin("test.live.loaded"))
      val settings = EditorSettingsExternalizable.getInstance()
      val uiTold = AtomicInteger()
      UISettings.getInstance().addListener { uiTold.incrementAndGet() }

      val (connection, job) = live(this)
      val protocol = connection.protocol
      assertTrue((protocol as Protocol).serializers.let { it.isRegistered(CodeWithMeSolutionExtModel) && it.isRegistered(LuxModel) })
      assertSame(protocol.getHighlighterRegistrationHostModel(), FrontendHighlighterRegistrationHost.getInstance().model)
      assertSame(protocol, ThinClientVirtualFileManager.getInstance().protocol)
      val pluginSync = protocol.getOrCreateExtension(PluginSyncModel::class) { PluginSyncModel() }
      assertTrue(pluginSync.isPluginInstalledOnClient.sync("test.live.loaded"))
      assertFalse(pluginSync.isPluginInstalledOnClient.sync("test.live.unknown"))
      val shown = !settings.isBreadcrumbsShown
      val above = !settings.isBreadcrumbsAbove
      protocol.editorSettingsModel.breadcrumbsShown.set(shown)
      protocol.editorSettingsModel.breadcrumbsAbove.set(above)
      assertEquals(shown to above, settings.isBreadcrumbsShown to settings.isBreadcrumbsAbove)
      assertEquals(2, uiTold.get(), "the UI is told of each change")

      connection.close()
      withTimeout(5000) { job.join() }
      protocol.editorSettingsModel.breadcrumbsShown.set(!shown)
      assertEquals(shown, settings.isBreadcrumbsShown)
      assertNull(ThinClientVirtualFileManager.getInstance().protocol)
      assertNull(FrontendHighlighterRegistrationHost.getInstance().model)
    }

  @Test
  fun `while connected a plug-in installed or uninstalled on the client is so on the host too, and no longer once it ends`(): Unit =
    runBlocking {
      app.addExtension("com.intellij.frontendProtocolInitializer", ThinClientLanguagePluginsSyncManager.ProtocolInitializer())
      val (connection, job) = live(this)
      val model = connection.protocol.getOrCreateExtension(PluginSyncModel::class) { PluginSyncModel() }
      val hostCalls = CopyOnWriteArrayList<String>()
      model.installOnBackend.setSuspend { id -> hostCalls.add("install $id"); true }
      model.uninstallOnBackend.setSuspend { id -> hostCalls.add("uninstall $id"); false }
      PluginStateManager.fireState(testPlugin("test.lang"), true)
      PluginStateManager.fireState(testPlugin("test.lang"), false)
      assertTrue(waitFor { hostCalls.size == 2 })
      assertEquals(setOf("install test.lang", "uninstall test.lang"), hostCalls.toSet())

      connection.close()
      withTimeout(5000) { job.join() }
      PluginStateManager.fireState(testPlugin("test.late"), true)
      Thread.sleep(200)
      assertEquals(2, hostCalls.size, "no longer once the connection has ended")
    }
}
