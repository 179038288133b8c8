/*
 * Bridges folding-description lookups from the local folding code to the viewer's VCS model: the
 * stored request is sent as a suspending call and the reply is rebuilt as a folding-support
 * description.
 */
package com.jetbrains.thinclient.vcs

import com.intellij.diff.tools.util.FoldingModelSupport
import com.jetbrains.rd.ide.model.DiffFoldingDescriptionRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the backend for the description of a folded range and converts the reply.
 */
internal class FrontendTwoSideDiffViewerMyFoldingModelMyfFoldingBuilderGetDescriptionClosure(
  private val viewer: FrontendTwoSideDiffViewer,
  private val request: DiffFoldingDescriptionRequest,
) : suspend (CoroutineScope) -> FoldingModelSupport.FoldedRangeDescription? {
  override suspend fun invoke(scope: CoroutineScope): FoldingModelSupport.FoldedRangeDescription? {
    // Suspends until the reply arrives; a null reply gives null instead of a description.
    return viewer.vcsModel.getFoldingDescription.startSuspending(request)?.let {
      // Keeps only the reply's description text and anchor line.
      FoldingModelSupport.FoldedRangeDescription(it.description, it.anchorLine)
    }
  }
}
