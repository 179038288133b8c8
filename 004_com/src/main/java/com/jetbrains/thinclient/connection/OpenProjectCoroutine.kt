/*
 * Wraps opening a project as a suspending call: run switches context, then hands the stored path
 * and task to ProjectOpenLambda.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.impl.OpenProjectTask
import com.intellij.openapi.project.Project
import com.intellij.platform.ide.diagnostic.startUpPerformanceReporter.FUSProjectHotStartUpMeasurer
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenProjectCoroutine(
    private val path: Path,
    private val openTask: OpenProjectTask
) {
    // Opens the project on the default dispatcher, carrying the startup measurer's context element.
    suspend fun run(): Project? {
        return withContext(Dispatchers.Default + FUSProjectHotStartUpMeasurer.getContextElementToPass()) {
            // withContext returns this block's value, so the lambda's Project, or null, becomes
            // run's result.
            ProjectOpenLambda(path, openTask).run()
        }
    }
}
