/*
 * Suspendable callback that starts a breadcrumb request by writing a CrumbSession for the captured
 * offset into the editor's crumb session property.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.editor.crumbsSession
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rdclient.document.textControlModel

import kotlinx.coroutines.CoroutineScope

internal class ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(
  private val editor: Editor,
  private val offset: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Editors without a text-control model or crumb session are skipped silently, with nothing
    // sent.
    val crumbsSession = editor.textControlModel?.crumbsSession ?: return
    crumbsSession.set(CrumbSession(offset, 0))
  }
}
