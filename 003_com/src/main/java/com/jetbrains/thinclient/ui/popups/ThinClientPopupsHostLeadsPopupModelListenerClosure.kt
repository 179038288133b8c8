/*
 * A suspend function object that subscribes to the frontend session's leads popup model, with the
 * subscription bound to the listener's project component lifetime.
 */
package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.project.Project
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import kotlinx.coroutines.CoroutineScope

// Shows the leads popup whenever the protocol model publishes one for the project.
internal class ThinClientPopupsHostLeadsPopupModelListenerClosure(
    private val project: Project,
    private val listener: ThinClientPopupsHost.LeadsPopupModelListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // view hands each model value its own lifetime, which showLeadsPopup receives so the popup
        // can end with that value.
        getProtocolModel(project.getFrontendProjectSession()).leadsPopupModel.view(listener.projectComponentLifetime) { lifetime, model ->
            ThinClientPopupsHost.showLeadsPopup(project, lifetime, model)
        }
    }
}
