package com.jetbrains.thinclient.quickDoc

import com.intellij.codeInsight.daemon.impl.tooltips.TooltipAction
import com.intellij.codeInsight.daemon.impl.tooltips.TooltipActionProvider
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.runBlockingCancellable
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rdclient.document.textControlId

/** Provides the tooltip action of the thin client; each tooltip request gets a new lifetime that ends the previous one's. */
class ThinClientTooltipActionProvider(parentLifetime: Lifetime = Lifetime.Eternal) : TooltipActionProvider {
  val currentLifetime: SequentialLifetimes = SequentialLifetimes(parentLifetime)

  /** Asks the host for the hover tooltip at [offset] of [editor]'s text control; none for an editor without one. */
  override fun getTooltipAction(editor: Editor, offset: Int): TooltipAction? {
    val project = editor.project ?: return null
    val textControlId = editor.textControlId ?: return null
    val tooltip = runBlockingCancellable(ThinClientTooltipActionProviderGetTooltipActionHoverTooltipClosure(project, this, textControlId, offset))
    return object : TooltipAction {
      override fun getText(): String = tooltip.html
    }
  }
}
