package com.jetbrains.thinclient.debugger.breakpoint

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.codeWithMe.model.CodeWithMeBreakpointModel
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.codeWithMeBreakpointsModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.openSharedProject
import com.jetbrains.thinclient.registerDescriptorProjectServices
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSession
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ThinClientBreakpointHostTest {
  private lateinit var app: ApplicationImpl
  private lateinit var project: ProjectImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp(ThinClientUnattendedHostControlHost::class.java)
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  @Test
  fun `from the moment the project opens the guest mirrors the host's breakpoints, types and show requests`() {
    registerDescriptorProjectServices(app, ThinClientBreakpointHost::class.java)
    val protocol = Protocol("guest", LifetimeDefinition())
    val model = protocol.codeWithMeBreakpointsModel
    model.breakpoints.put(1, CodeWithMeBreakpointModel(1, "line"))
    project = openSharedProject(protocol)
    model.showBreakpointRequest.fire(1)

    val host = project.getService(ThinClientBreakpointHost::class.java)
    assertEquals(1, host.requestedBreakpoint.value?.id)
    model.breakpoints.put(2, CodeWithMeBreakpointModel(2, "exception"))
    model.breakpointTypes.receiveRemote(listOf("line", "exception"))
    assertEquals(setOf(1, 2), host.breakpoints.keys)
    assertEquals(listOf("line", "exception"), host.breakpointTypes)

    model.showBreakpointRequest.fire(3)
    assertEquals(1, host.requestedBreakpoint.value?.id)
    model.showBreakpointRequest.fire(2)
    assertEquals(2, host.requestedBreakpoint.value?.id)

    model.breakpoints.remove(1)
    assertEquals(setOf(2), host.breakpoints.keys)
    ProjectManager.getInstance().closeAndDispose(project)
    model.breakpoints.put(3, CodeWithMeBreakpointModel(3, "line"))
    assertEquals(emptySet<Int>(), host.breakpoints.keys, "a closed project's host no longer mirrors")
  }

  @Test
  fun `a project served by an unattended host is not bound`() {
    project = openSharedProject()
    val session = UnattendedHostSession(LifetimeDefinition(), CodeWithMeUnattendedHostControlModel(), ClientSessionsUtil.getCurrentSession(app))
    ThinClientUnattendedHostControlHost.getInstance().bindProject(project, session)
    IdeBackend.getInstance(project).protocol.codeWithMeBreakpointsModel.breakpoints.put(1, CodeWithMeBreakpointModel(1, "line"))
    val host = ThinClientBreakpointHost(project)
    assertTrue(host.breakpoints.isEmpty())
  }
}
