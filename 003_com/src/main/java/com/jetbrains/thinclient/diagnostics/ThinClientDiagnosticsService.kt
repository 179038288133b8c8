package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred

/**
 * Diagnostics of a project's session: the fingerprints of the host's log files, which arrive from the host once;
 * [getFingerprints] waits until they are there.
 */
class ThinClientDiagnosticsService {
  private val fingerprints = CompletableDeferred<FingerprintsData>()

  /** Called when the host has sent its fingerprints. */
  fun fingerprintsReceived(data: FingerprintsData) {
    fingerprints.complete(data)
  }

  suspend fun getFingerprints(): FingerprintsData = fingerprints.await()

  companion object {
    private val services = ConcurrentHashMap<Project, ThinClientDiagnosticsService>()

    @JvmStatic
    fun getInstance(project: Project): ThinClientDiagnosticsService =
      services.computeIfAbsent(project) { ThinClientDiagnosticsService() }
  }
}
