package com.jetbrains.thinclient.vcs

import com.intellij.openapi.editor.event.CaretEvent
import com.jetbrains.rd.ide.model.DiffFoldingDescription
import com.jetbrains.rd.ide.model.DiffFoldingDescriptionRequest
import com.jetbrains.rd.ide.model.FrontendDiffModel
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class FrontendTwoSideDiffViewerTest {
  @Test
  fun foldedRangeTextComesFromTheHostAndCaretMovesAreSaved() = runBlocking {
    val model = FrontendDiffModel()
    model.getFoldingDescription.setSuspend { request ->
      if (request.endLine > request.startLine) DiffFoldingDescription("${request.endLine - request.startLine} lines", request.startLine) else null
    }
    var caret = intArrayOf(3, 4)
    val viewer = FrontendTwoSideDiffViewer(model) { caret }

    val folded = FrontendTwoSideDiffViewerMyFoldingModelMyfFoldingBuilderGetDescriptionClosure(viewer, DiffFoldingDescriptionRequest(10, 25)).invoke(this)
    assertEquals("15 lines", folded?.description)
    assertEquals(10, folded?.anchorLine)
    assertNull(FrontendTwoSideDiffViewerMyFoldingModelMyfFoldingBuilderGetDescriptionClosure(viewer, DiffFoldingDescriptionRequest(5, 5)).invoke(this))

    val listener = FrontendTwoSideDiffViewerCaretListenerClosure(viewer)
    listener.caretPositionChanged(CaretEvent(null))
    caret = intArrayOf(7, 9)
    assertArrayEquals(intArrayOf(3, 4), viewer.savedState)
    listener.caretPositionChanged(CaretEvent(null))
    assertArrayEquals(intArrayOf(7, 9), viewer.savedState)
  }
}
