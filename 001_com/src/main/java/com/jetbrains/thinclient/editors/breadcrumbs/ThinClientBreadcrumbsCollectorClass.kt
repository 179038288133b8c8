package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.CrumbAction
import javax.swing.Action

/** Collects the breadcrumbs the host computes for the client's editors. */
class ThinClientBreadcrumbsCollector {
  companion object {
    val logger: Logger = Logger.getInstance(ThinClientBreadcrumbsCollector::class.java)
  }

  /** One breadcrumb from the host: its text and the context actions the host offers on it. */
  class RdCrumb(val project: Project, val text: String, private val actions: List<CrumbAction>) {
    /** Swing actions that run the host's crumb actions. */
    fun getContextActions(): List<Action> =
      actions.map { ThinClientBreadcrumbsCollectorRdCrumbGetContextActionsClosure1x1(it, this, it.name) }
  }
}
