package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.LeadsPopupModel
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

/** Shows the popups the host asks for in a project, each for as long as its lifetime lives. */
object ThinClientPopupsHost {
  /** Listens to a project's leads popup model while [projectComponentLifetime] lives. */
  class LeadsPopupModelListener(val projectComponentLifetime: Lifetime)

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
