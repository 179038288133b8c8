package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Disposer
import com.jetbrains.codeWithMe.model.codeWithMeHostModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.startup.ClientConnection
import com.jetbrains.thinclient.startup.ProjectOpener
import kotlinx.coroutines.launch

/** A unit-test application with the given services registered, as the descriptor registers them. */
internal fun newTestApp(vararg services: Class<*>): ApplicationImpl {
  val app = ApplicationImpl(true)
  for (service in services) app.registerService(service.name, service.name)
  ApplicationManager.setApplication(app)
  return app
}

internal fun disposeTestApp(app: ApplicationImpl) {
  Disposer.dispose(app)
  ApplicationManager.setApplication(null)
}

/** Waits up to [timeoutMs] for [condition]. */
internal fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
  val end = System.currentTimeMillis() + timeoutMs
  while (System.currentTimeMillis() < end) {
    if (condition()) return true
    Thread.sleep(10)
  }
  return condition()
}

/** The project the client opens for the solution [name] that the host of [protocol] shares, as a live connection opens it. */
internal fun openSharedProject(protocol: IProtocol = Protocol("guest", LifetimeDefinition()), name: String = "guest"): ProjectImpl {
  protocol.lifetime.coroutineScope.launch { ProjectOpener.open(ClientConnection(protocol.lifetime, protocol = protocol)) }
  protocol.codeWithMeHostModel.solutions.put(1, Solution(name))
  waitFor { ProjectManager.getInstance().openProjects.any { it.name == name } }
  return ProjectManager.getInstance().openProjects.single { it.name == name } as ProjectImpl
}
