/*
 * Collects text drawn while the host repaints into a list model: a renderer listener keeps the
 * trimmed text of each draw-text operation, appends it and notifies list listeners of the new row.
 * The listener is registered under a lifetime that is terminated once the forced repaint
 * completes, so text is gathered for that one repaint.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import javax.swing.AbstractListModel

class LuxInspectorDialogCreateTextListClosure1x1x1x1 internal constructor(
  holder: LuxFrontendComponentHolder
) : AbstractListModel<String>() {
  private val allText = mutableListOf<String>()

  init {

    val listener = object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        // Operations whose command is not a text command, or whose text is null, are skipped here.
        val text = (operation.command as? LxDrawTextCommand)?.text?.trim() ?: return
        if (text.isEmpty()) return
        allText += text
        // The appended item is the only new row, so its index is reported as both interval ends;
        // for example, the third string gives 2 to 2.
        fireIntervalAdded(this, allText.size - 1, allText.size - 1)
      }
    }
    // The listener only lives until the forced repaint of the host has finished
    val definition = LifetimeDefinition()
    holder.panel.addRendererListener(definition, listener)

    holder.panel.forceHostToRepaint {
      definition.terminate()
    }
  }


  override fun getSize(): Int =
    allText.size


  override fun getElementAt(index: Int): String =
    allText[index]


}
