/*
 * Appends every event reported as sent to the given list model, so a list bound to that model
 * shows events in the order they were sent.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import javax.swing.DefaultListModel

class LuxInspectorDialogRegisterComponentClosure internal constructor(
  private val eventModel: DefaultListModel<LxEvent>
) : LuxEventSynchronizer.LuxEventListener {
  override fun eventSent(event: LxEvent) {
    eventModel.addElement(event)
  }
}
