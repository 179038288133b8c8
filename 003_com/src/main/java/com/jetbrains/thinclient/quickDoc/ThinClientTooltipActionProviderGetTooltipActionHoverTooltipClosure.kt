/*
 * Wraps a backend hover-tooltip request as a suspending function of a CoroutineScope, so it can be
 * passed wherever such a suspend lambda is expected. The project, owner, text control id and
 * offset are fixed at construction and reused on every invocation.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.HoverTooltip
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import kotlinx.coroutines.CoroutineScope

internal class ThinClientTooltipActionProviderGetTooltipActionHoverTooltipClosure(
  private val project: Project,
  private val owner: ThinClientTooltipActionProvider,
  private val textControlId: TextControlId,
  private val offset: Int,
) : suspend (CoroutineScope) -> HoverTooltip {

  // Asks the backend for the hover tooltip at the given offset of the text control.
  override suspend fun invoke(p1: CoroutineScope): HoverTooltip {
    // The request's lifetime comes from owner.currentLifetime.next() rather than from the passed
    // scope, which this body never reads.
    return project.frontendProjectSession.protocolModel.quickDocHostModel.calcHoverTooltip
      .startSuspending(owner.currentLifetime.next(), SessionRequest(textControlId, offset))
  }
}
