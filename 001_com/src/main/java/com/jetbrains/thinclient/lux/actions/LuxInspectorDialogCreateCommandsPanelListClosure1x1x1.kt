/*
 * Responds to a new selected component by showing, in the list, the signal model the dialog keeps
 * for that holder.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBList
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

internal class LuxInspectorDialogCreateCommandsPanelListClosure1x1x1(
    private val list: JBList<String>,
    private val dialog: LuxInspectorDialog,
) : (LuxFrontendComponentHolder?) -> Unit {

    override fun invoke(holder: LuxFrontendComponentHolder?) {
        when {
            // A null holder leaves the list's current model unchanged.
            holder == null -> {}
            else -> list.model = dialog.signalModels[holder]
        }
    }
}
