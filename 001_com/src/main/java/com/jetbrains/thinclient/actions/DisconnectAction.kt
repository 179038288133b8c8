/*
 * Ends the guest's connection by firing a Unit signal held by the connection event service. The
 * action path first asks the project manager whether each open project can close and fires the
 * signal only if none refuses. It then logs the leave for telemetry. forceDisconnect fires the
 * same signal without asking any project.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.startup.ConnectionEventService

class DisconnectAction : AnAction(
  { CodeWithMeGuestBundle.message(messageKey) }
), DumbAware {
  override fun actionPerformed(e: AnActionEvent) {
    disconnect()
    // Logged even when a project refused and no disconnect happened.
    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onLeaveSessionAtClient(e.getProject())
  }

  companion object {
    private val messageKey: String = ""

    // Disconnects only if every open project agrees to close.
    fun disconnect() {
      var canStop = true
      for (project in ProjectManagerEx.getOpenProjects()) {
        if (!com.intellij.openapi.project.ex.ProjectManagerEx.getInstanceEx().canClose(project)) {
          canStop = false
          // One refusal decides the outcome, so the remaining projects are not asked.
          break
        }
      }

      if (canStop) {
        forceDisconnect()
      }
    }

    fun forceDisconnect() {
      val signal: ISignal<Unit> = ConnectionEventService.getInstance().signal

      // Notifies the signal's subscribers with Unit; no open-project check happens on this path.
      signal.fire()
    }
  }
}
