package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.services.IdeBackend
import java.util.concurrent.ConcurrentHashMap

/** Diagnostics of a project's session: [getFingerprints] asks the project's host for the fingerprints of its logs. */
class ThinClientDiagnosticsService(private val project: Project) {
  suspend fun getFingerprints(): FingerprintsData =
    IdeBackend.getInstance(project).protocol.codeWithMeDiagnosticsModel.fingerprints.startSuspending(Unit)

  companion object {
    /** The service of each project, dropped when the project ends. */
    private val services = ConcurrentHashMap<Project, ThinClientDiagnosticsService>()

    @JvmStatic
    fun getInstance(project: Project): ThinClientDiagnosticsService =
      services.computeIfAbsent(project) { it.lifetime.onTerminationIfAlive { services.remove(it) }; ThinClientDiagnosticsService(it) }
  }
}
