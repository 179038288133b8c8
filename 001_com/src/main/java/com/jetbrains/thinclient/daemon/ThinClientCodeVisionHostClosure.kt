/*
 * Connects code vision to the thin client when run as a suspend closure on a coroutine scope. It
 * first passes each open editor that has a backend text control id and lifetime to the host. Then,
 * once the backend reports its providers loaded, it advises the backend code vision settings so
 * that changes reach the host for the project lifetime.
 */
package com.jetbrains.thinclient.daemon

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.codeVisionSettingsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdclient.codeVision.toIdeaModel
import com.jetbrains.rdclient.document.editorSynchronizer
import com.jetbrains.rdclient.document.textControlId
import com.jetbrains.rdclient.editors.FrontendTextControlHost
import com.jetbrains.rdclient.services.IdeBackend
import kotlinx.coroutines.CoroutineScope

internal class ThinClientCodeVisionHostClosure(
    private val project: Project,
    private val projectLifetime: Lifetime,
    private val host: ThinClientCodeVisionHost
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Subscribe the editors that are already open and bound to a backend text control
        FrontendTextControlHost.getInstance(project).editors.forEach { editor: Editor ->
            val rdEditorId = editor.textControlId ?: return@forEach
            // An editor missing either its text control id or its synchronizer lifetime is
            // skipped, so only editors bound to the backend are subscribed.
            val rdEditorLifetime = editor.editorSynchronizer?.textControlLifetime ?: return@forEach
            if (!host.isEditorApplicable(editor)) { return@forEach }
            host.subscribeForBackendEditor(rdEditorId, rdEditorLifetime, editor)
        }

        val backend = IdeBackend.getInstance(project)

        val settings = backend.protocol.codeVisionSettingsModel
        // Mirror the backend settings once the providers have been loaded
        settings.providersLoaded.whenTrue(projectLifetime) {
            settings.disabledProviderIds.advise(projectLifetime, ThinClientCodeVisionHostClosure1x2x1(host))
            // Group positions form a map, so both additions and removals of entries are observed.
            settings.codeVisionGroupToPosition.adviseAddRemove(projectLifetime, ThinClientCodeVisionHostClosure1x2x2(host))
            settings.visibleMetricsAboveDeclarationCount.advise(projectLifetime, ThinClientCodeVisionHostClosure1x2x3(host))
            settings.visibleMetricsNextToDeclarationCount.advise(projectLifetime, ThinClientCodeVisionHostClosure1x2x4(host))
            settings.defaultPosition.advise(projectLifetime) {
                // The backend position is converted to the IDE model form before being stored in
                // the host's settings model.
                host.lifeSettingModel.defaultPosition.value = it.toIdeaModel()
            }
            settings.codeVisionEnabled.advise(projectLifetime, ThinClientCodeVisionHostClosure1x2x6(host))
        }
    }
}
