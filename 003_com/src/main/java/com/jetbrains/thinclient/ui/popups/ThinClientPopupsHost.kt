package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.rd.ide.model.LeadsPopupModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Shows the popups the host asks for in a project, each for as long as its lifetime lives. */
object ThinClientPopupsHost {
  /** Listens to a project's leads popup model while [projectComponentLifetime] lives. */
  class LeadsPopupModelListener(val projectComponentLifetime: Lifetime) {
    /** Shows each leads popup the host publishes for [project] from now on. */
    fun listen(project: Project) {
      projectComponentLifetime.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
        ThinClientPopupsHostLeadsPopupModelListenerClosure(project, this@LeadsPopupModelListener)(this)
      }
    }
  }

  /** The host's call for each opened project: the popups and hints the host asks for are shown while it is open. */
  class Activity : ProjectActivity {
    override suspend fun execute(project: Project) {
      LeadsPopupModelListener(project.lifetime).listen(project)
      getProtocolModel(project.getFrontendProjectSession()).hint.view(project.lifetime) { lifetime, hint ->
        if (hint != null) BeHintViewBuilder(hint, lifetime).show()
      }
    }
  }

  private val shown = ConcurrentHashMap<Project, LeadsPopupModel>()

  /** The leads popup shown in [project], if any. */
  fun shownLeadsPopup(project: Project): LeadsPopupModel? = shown[project]

  /** Shows [model] in [project] until [lifetime] ends; a null model shows nothing. */
  fun showLeadsPopup(project: Project, lifetime: Lifetime, model: LeadsPopupModel?) {
    if (model == null || !lifetime.isAlive) return
    shown[project] = model
    lifetime.onTermination { shown.remove(project, model) }
  }
}
