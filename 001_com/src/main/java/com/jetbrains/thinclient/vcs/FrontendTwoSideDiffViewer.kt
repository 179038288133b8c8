package com.jetbrains.thinclient.vcs

import com.intellij.diff.FrameDiffTool
import com.intellij.diff.requests.DiffRequest
import com.intellij.diff.tools.util.FoldingModelSupport
import com.intellij.diff.util.Range
import com.intellij.openapi.editor.event.CaretListener
import com.jetbrains.rd.ide.model.DiffFoldingDescriptionRequest
import com.jetbrains.rd.ide.model.FrontendDiffModel
import com.jetbrains.rd.ide.model.FrontendDiffRequest
import kotlinx.coroutines.runBlocking

/**
 * The client's side-by-side diff of a host file: folded-range texts come from the host's [vcsModel];
 * the caret lines of both sides ([caretLines]) are remembered on each caret move, to be restored when the diff reopens.
 */
class FrontendTwoSideDiffViewer(val vcsModel: FrontendDiffModel, private val caretLines: () -> IntArray) : FrameDiffTool.DiffViewer {
  /** The caret lines of both sides at the last [saveState], or null before the first. */
  @Volatile
  var savedState: IntArray? = null
    private set

  fun saveState() {
    savedState = caretLines()
  }

  /** Saves the state on each caret move of either side. */
  val caretListener: CaretListener = FrontendTwoSideDiffViewerCaretListenerClosure(this)

  val foldingModel: MyFoldingModel = MyFoldingModel()

  /** The folding of the unchanged lines between the ranges that differ. */
  inner class MyFoldingModel {
    /** Both sides' start and end lines of each range that differs, as installed. */
    @Volatile
    var state: List<IntArray> = emptyList()
      private set

    val foldingBuilder: MyfFoldingBuilder = MyfFoldingBuilder()

    fun install(ranges: List<Range>) {
      state = createState(ranges)
    }

    fun createState(ranges: List<Range>): List<IntArray> = ranges.map(FrontendTwoSideDiffViewerMyFoldingModelCreateStateItClosure)

    inner class MyfFoldingBuilder {
      /** The text shown for folded lines [startLine] to [endLine], as the host describes them; null when it has none. */
      fun getDescription(startLine: Int, endLine: Int): FoldingModelSupport.FoldedRangeDescription? = runBlocking {
        FrontendTwoSideDiffViewerMyFoldingModelMyfFoldingBuilderGetDescriptionClosure(this@FrontendTwoSideDiffViewer, DiffFoldingDescriptionRequest(startLine, endLine))(this)
      }
    }
  }

  /** The diff tool of the host's two-side diffs: makes their viewer, which follows the carets of both editors. */
  class Tool : FrameDiffTool {
    override fun canShow(request: DiffRequest): Boolean = request is FrontendDiffRequest

    override fun createComponent(request: DiffRequest): FrameDiffTool.DiffViewer {
      request as FrontendDiffRequest
      val viewer = FrontendTwoSideDiffViewer(request.model) {
        intArrayOf(request.editor1.caretModel.logicalPosition.line, request.editor2.caretModel.logicalPosition.line)
      }
      viewer.foldingModel.install(request.ranges)
      request.editor1.caretModel.addCaretListener(viewer.caretListener)
      request.editor2.caretModel.addCaretListener(viewer.caretListener)
      return viewer
    }
  }
}
