// Stand-in for the host platform's launcher: reads META-INF/plugin.xml, creates the application with the descriptor's
// services, listeners, actions and extensions, and hands the command line to the <appStarter> whose id is its first argument.
// The startup activities (startupActivity/postStartupActivity extensions) run for each project as ProjectManager opens it.
package com.intellij.idea

import com.intellij.diagnostic.LoadingState
import com.intellij.ide.AppLifecycleListener
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.util.Disposer
import kotlinx.coroutines.runBlocking
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.system.exitProcess

object Main {
  const val DESCRIPTOR = "META-INF/plugin.xml"

  @JvmStatic
  fun main(args: Array<String>) {
    try {
      start(args.toList())
      println("Starter '${args.firstOrNull()}' returned")
    }
    catch (t: Throwable) {
      System.err.println("Starter '${args.firstOrNull()}' failed: ${describe(t)}")
      exitProcess(1)
    }
  }

  /** Does the host's start on [args]; returns when the starter's start returns, throws what the starter (or its loading) threw. */
  @JvmStatic
  fun start(args: List<String>) {
    val app = ApplicationImpl(false)
    ApplicationManager.setApplication(app)
    try {
      val starters = loadDescriptors(app)
      LoadingState.setCurrentState(LoadingState.APP_READY)
      val id = args.firstOrNull() ?: throw IllegalArgumentException("no command line: its first argument names the starter")
      val starterClass = starters[id] ?: throw IllegalArgumentException("no <appStarter id=\"$id\"> in $DESCRIPTOR")
      val starter = app.instantiate(Class.forName(starterClass)) as ApplicationStarter
      starter.premain(args)
      runBlocking { starter.start(args) }
    }
    finally {
      try {
        app.messageBus.syncPublisher(AppLifecycleListener.TOPIC).appWillBeClosed(false)
      }
      catch (t: Throwable) {
        System.err.println("a listener failed on closing: ${describe(t)}")
      }
      Disposer.dispose(app)
      ApplicationManager.setApplication(null)
    }
  }

  /** Registers every descriptor's entries with [app]; returns the application starters by id. */
  private fun loadDescriptors(app: ApplicationImpl): Map<String, String> {
    val starters = HashMap<String, String>()
    for (url in Main::class.java.classLoader.getResources(DESCRIPTOR).toList()) {
      val root = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.documentElement
      for (extensions in root.children("extensions")) {
        val ns = extensions.getAttribute("defaultExtensionNs")
        for (e in extensions.children()) {
          val implementation = e.attr("serviceImplementation") ?: e.attr("implementation") ?: e.attr("instance") ?: e.attr("implementationClass")
          when (e.tagName) {
            "applicationService" -> app.registerService(e.attr("serviceInterface") ?: implementation!!, implementation!!)
            "projectService" ->
              app.registerProjectService(e.attr("serviceInterface") ?: implementation!!, implementation!!, e.attr("preload") == "true")
            "appStarter" -> starters[e.getAttribute("id")] = implementation!!
            else -> if (implementation != null) join("extension", implementation) { app.addExtension("$ns.${e.tagName}", it) }
          }
        }
      }
      for (listener in root.children("applicationListeners").flatMap { it.children("listener") }) {
        join("listener", listener.getAttribute("class")) { app.messageBus.subscribe(Class.forName(listener.getAttribute("topic")), it) }
      }
      for (listener in root.children("projectListeners").flatMap { it.children("listener") }) {
        app.registerProjectListener(listener.getAttribute("class"), listener.getAttribute("topic"))
      }
      val actions = root.getElementsByTagName("actions")
      for (i in 0 until actions.length) {
        val all = (actions.item(i) as Element).getElementsByTagName("*")
        for (j in 0 until all.length) {
          val e = all.item(j) as Element
          if ((e.tagName == "action" || e.tagName == "group") && e.hasAttribute("class")) {
            join("action", e.getAttribute("class")) { ActionManager.getInstance().registerAction(e.getAttribute("id"), it as AnAction) }
          }
        }
      }
    }
    return starters
  }

  /** Creates an instance of [className] and hands it to [register]; a class that fails is reported and the start goes on. */
  private fun join(kind: String, className: String, register: (Any) -> Unit) {
    val app = ApplicationManager.getApplication() as ApplicationImpl
    try {
      register(app.instantiate(Class.forName(className)))
    }
    catch (t: Throwable) {
      System.err.println("$kind $className not loaded: ${describe(t)}")
    }
  }

  fun describe(t: Throwable): String {
    var root = t
    while (root.cause != null && root.cause !== root) root = root.cause!!
    val where = root.stackTrace.firstOrNull { f -> listOf("java.", "jdk.", "sun.", "kotlin.").none { f.className.startsWith(it) } }?.let { " at $it" } ?: ""
    return (if (root === t) t.toString() else "$t, caused by $root") + where
  }

  private fun Element.attr(name: String): String? = getAttribute(name).ifEmpty { null }

  private fun Element.children(tag: String? = null): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { tag == null || it.tagName == tag }
}
