package com.jetbrains.thinclient

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileSystem
import com.jetbrains.codeWithMe.model.codeWithMeHostModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.startup.ClientConnection
import com.jetbrains.thinclient.startup.ProjectOpener
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch

/** A unit-test application with the given services registered, as the descriptor registers them. */
internal fun newTestApp(vararg services: Class<*>): ApplicationImpl {
  val app = ApplicationImpl(true)
  for (service in services) app.registerService(service.name, service.name)
  ApplicationManager.setApplication(app)
  return app
}

/** Registers the descriptor's project service entries of [services] with [app], preloaded where they say so. */
internal fun registerDescriptorProjectServices(app: ApplicationImpl, vararg services: Class<*>) {
  val descriptor = app.javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
  for (service in services) {
    val entry = Regex("""<projectService serviceImplementation="${Regex.escape(service.name)}"( preload="true")?/>""").find(descriptor)!!
    app.registerProjectService(service.name, service.name, entry.groupValues[1].isNotEmpty())
  }
}

internal fun disposeTestApp(app: ApplicationImpl) {
  Disposer.dispose(app)
  ApplicationManager.setApplication(null)
}

/** Waits up to [timeoutMs] for [condition]. */
internal fun waitFor(timeoutMs: Long = 20000, condition: () -> Boolean): Boolean {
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

/** A plug-in whose descriptor only tells its id and name (all the plug-in sync reads). */
internal fun testPlugin(id: String): IdeaPluginDescriptor =
  Proxy.newProxyInstance(IdeaPluginDescriptor::class.java.classLoader, arrayOf(IdeaPluginDescriptor::class.java)) { _, method, _ ->
    when (method.name) {
      "getPluginId" -> PluginId.getId(id)
      "getName" -> id
      else -> throw UnsupportedOperationException(method.name)
    }
  } as IdeaPluginDescriptor

/** A file of the client's project at `/p/<name>`, for what takes a [VirtualFile]; it holds no content. */
internal class TestFile(private val name: String, private val directory: Boolean = false) : VirtualFile() {
  override fun getName() = name
  override fun getFileSystem(): VirtualFileSystem = throw UnsupportedOperationException()
  override fun getPath() = "/p/$name"
  override fun isWritable() = true
  override fun isDirectory() = directory
  override fun isValid() = true
  override fun getParent(): VirtualFile? = null
  override fun getChildren(): Array<VirtualFile> = VirtualFile.EMPTY_ARRAY
  override fun getOutputStream(requestor: Any?, newModificationStamp: Long, newTimeStamp: Long) = throw UnsupportedOperationException()
  override fun contentsToByteArray() = ByteArray(0)
  override fun getTimeStamp() = 0L
  override fun getLength() = 0L
  override fun refresh(asynchronous: Boolean, recursive: Boolean, postRunnable: Runnable?) {}
  override fun getInputStream() = throw UnsupportedOperationException()
}
