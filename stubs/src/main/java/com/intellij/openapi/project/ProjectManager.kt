// Stand-in for the host platform's class: the open projects; opening one creates its preloaded services and runs the
// descriptor's startup activities for it.
package com.intellij.openapi.project

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.startup.StartupActivity
import com.intellij.openapi.util.Disposer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

open class ProjectManager {
  companion object {
    @JvmStatic
    fun getInstance(): ProjectManager = ApplicationManager.getApplication().getService(ProjectManager::class.java)

    /** Extension points whose extensions run for each project that opens. */
    val STARTUP_ACTIVITY_POINTS: List<String> = listOf("com.intellij.startupActivity", "com.intellij.postStartupActivity")
  }

  private val projects = CopyOnWriteArrayList<Project>()

  val openProjects: Array<Project>
    get() = projects.toTypedArray()

  /**
   * Creates the preloaded services of [project], adds it to the open projects and runs the startup activities for it in
   * the application's scope.
   */
  fun openProject(project: Project): Job {
    val app = ApplicationManager.getApplication() as ApplicationImpl
    for (service in app.preloadedProjectServices) {
      try {
        project.getService(Class.forName(service, true, ProjectManager::class.java.classLoader))
      }
      catch (t: Throwable) {
        Logger.getInstance(ProjectManager::class.java).error("preloaded service $service failed", t)
      }
    }
    projects.add(project)
    return app.coroutineScope.launch {
      for (activity in STARTUP_ACTIVITY_POINTS.flatMap { app.getExtensions(it) }) {
        try {
          when (activity) {
            is ProjectActivity -> activity.execute(project)
            is StartupActivity -> activity.runActivity(project)
          }
        }
        catch (t: Throwable) {
          Logger.getInstance(ProjectManager::class.java).error("startup activity ${activity.javaClass.name} failed", t)
        }
      }
    }
  }

  private val defaultProjectInstance: Project by lazy {
    com.intellij.openapi.project.impl.ProjectImpl(ApplicationManager.getApplication() as ApplicationImpl, "Default", null)
  }

  /** The project that holds the default settings; it is never opened. */
  open fun getDefaultProject(): Project = defaultProjectInstance

  /** Closes [project]: tells the application's [ProjectCloseListener]s, takes it out of the open projects and disposes it. */
  fun closeAndDispose(project: Project) {
    ApplicationManager.getApplication().messageBus.syncPublisher(ProjectCloseListener.TOPIC).projectClosingBeforeSave(project)
    projects.remove(project)
    Disposer.dispose(project)
  }

  /** A project can close unless it is already disposed. */
  open fun canClose(project: Project): Boolean = !project.isDisposed
}
