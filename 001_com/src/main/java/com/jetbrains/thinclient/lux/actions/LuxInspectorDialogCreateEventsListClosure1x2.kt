/*
 * Serves as a callback on the selected component holder, replacing the events list's model on each
 * call. A null holder gets a new empty model. Otherwise the dialog's event model for that holder
 * is wrapped in a filtering view built from the shared filter list.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBList
import com.intellij.ui.speedSearch.FilteringListModel
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import javax.swing.DefaultListModel

// Shows the filtered events of the selected component, or an empty list when nothing is selected.
class LuxInspectorDialogCreateEventsListClosure1x2(private val eventsList: JBList<LxEvent>,
                             private val dialog: LuxInspectorDialog,
                             private val filters: List<(LxEvent) -> Boolean>): (LuxFrontendComponentHolder?) -> Unit {
    override fun invoke(holder: LuxFrontendComponentHolder?) {
        val model =
            if (holder == null) DefaultListModel<LxEvent>() else {
                val model = FilteringListModel(dialog.eventModels[holder])
                model.setFilter(LuxInspectorDialogCreateEventsListClosure1x2x1x1x1(filters))
                // Applies the filter to the current events now, so the list shows filtered rows as
                // soon as the model is set.
                model.refilter()
                model
            }
        eventsList.setModel(model)
    }
}
