package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.platform.codeWithMe.z.T
import com.jetbrains.rd.platform.util.terminateProjectLifetime
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSession
import com.jetbrains.thinclient.unattendedHost.isUnattended
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class SessionStartupActivityTest {
  private lateinit var app: ApplicationImpl
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @BeforeEach
  fun setUp() {
    app = newTestApp(ThinClientUnattendedHostControlHost::class.java)
  }

  @AfterEach
  fun tearDown() {
    scope.cancel()
    disposeTestApp(app)
  }

  private fun startSession(lifetime: LifetimeDefinition): UnattendedHostSession {
    val session = UnattendedHostSession(lifetime, CodeWithMeUnattendedHostControlModel(), ClientSessionsUtil.getCurrentSession(app))
    ThinClientUnattendedHostControlHost.getInstance().sessionProperty.value = session
    return session
  }

  private fun controlled(project: ProjectImpl): ProjectImpl =
    project.also { ClientSessionsUtil.setCurrentSession(it, ClientProjectSession(it, ClientType.CONTROLLER)) }

  @Test
  fun `an unattended host session that starts serves the opened project until it ends`() {
    val project = controlled(ProjectImpl(app, "remote", null))
    scope.launch { SessionStartupActivity().execute(project) }
    assertFalse(isUnattended(project))
    val lifetime = LifetimeDefinition()
    startSession(lifetime)
    assertTrue(waitFor { isUnattended(project) })
    lifetime.terminate()
    assertFalse(isUnattended(project))
    assertNull(UnattendedHostSession.getInstance())
  }

  @Test
  fun `a project opened after the session started is bound to it as well`() {
    val lifetime = LifetimeDefinition()
    startSession(lifetime)
    val project = controlled(ProjectImpl(app, "late", null))
    scope.launch { SessionStartupActivity().execute(project) }
    assertTrue(waitFor { isUnattended(project) })
    lifetime.terminate()
  }

  @Test
  fun `a project whose client is not the controller is not bound`() {
    val lifetime = LifetimeDefinition()
    startSession(lifetime)
    val project = ProjectImpl(app, "local", null)
    val job = scope.launch { SessionStartupActivity().execute(project) }
    assertTrue(waitFor { job.isCompleted })
    assertFalse(isUnattended(project))
    lifetime.terminate()
  }

  @Test
  fun `an opened project shows the session's minutes-left notice each time the host warns, while it is open`() {
    app.addExtension("com.intellij.postStartupActivity", SessionStartupActivity())
    val project = ProjectImpl(app, "remote", null)
    val saved = System.err
    val captured = ByteArrayOutputStream()
    System.setErr(PrintStream(captured, true))
    try {
      runBlocking { ProjectManager.getInstance().openProject(project).join() }
      T.f.z().v().value = true
      T.f.z().v().value = false
      terminateProjectLifetime(project)
      T.f.z().v().value = true
    }
    finally {
      T.f.z().v().value = false
      System.setErr(saved)
    }
    assertTrue(captured.toString().split("The session of remote ends in a few minutes.").size == 2, captured.toString())
  }
}
