package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Fetches fingerprints from [ThinClientDiagnosticsService] for the given project.
 *
 * Returns null if the fetch doesn't complete within 10 seconds.
 */
internal class ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(
  private val project: Project
) : suspend (CoroutineScope) -> FingerprintsData? {
  override suspend fun invoke(scope: CoroutineScope): FingerprintsData? = withTimeoutOrNull(10.seconds) {
    ThinClientDiagnosticsService.getInstance(project).getFingerprints()
  }
}
