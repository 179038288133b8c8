package com.jetbrains.thinclient.vcs

import com.intellij.diff.FrameDiffTool
import com.intellij.diff.util.Range
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.ide.model.DiffFoldingDescription
import com.jetbrains.rd.ide.model.FrontendDiffModel
import com.jetbrains.rd.ide.model.FrontendDiffRequest
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** A diff of host files shown through the descriptor's diff tool. */
class FrontendTwoSideDiffViewerTest {
  @Test
  fun foldedRangeTextComesFromTheHostAndCaretMovesAreSaved() {
    val app = newTestApp()
    try {
      val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
      val tool = Class.forName(Regex("""<diff.DiffTool implementation="([\w.$]+)"/>""").find(descriptor)!!.groupValues[1])
        .getDeclaredConstructor().newInstance() as FrameDiffTool
      val model = FrontendDiffModel()
      model.getFoldingDescription.setSuspend { request ->
        if (request.endLine > request.startLine) DiffFoldingDescription("${request.endLine - request.startLine} lines", request.startLine) else null
      }
      val project = ProjectImpl(app, "p", null)
      val left = EditorImpl(project)
      val right = EditorImpl(project)
      val request = FrontendDiffRequest(model, left, right, listOf(Range(2, 4, 2, 6), Range(30, 31, 32, 32)))
      assertTrue(tool.canShow(request))
      val viewer = tool.createComponent(request) as FrontendTwoSideDiffViewer

      assertEquals(listOf(listOf(2, 4, 2, 6), listOf(30, 31, 32, 32)), viewer.foldingModel.state.map { it.toList() })
      val folded = viewer.foldingModel.foldingBuilder.getDescription(10, 25)
      assertEquals("15 lines", folded?.description)
      assertEquals(10, folded?.anchorLine)
      assertNull(viewer.foldingModel.foldingBuilder.getDescription(5, 5))

      assertNull(viewer.savedState)
      left.moveCaretTo(LogicalPosition(3, 0))
      assertArrayEquals(intArrayOf(3, 0), viewer.savedState)
      right.moveCaretTo(LogicalPosition(9, 4))
      assertArrayEquals(intArrayOf(3, 9), viewer.savedState)
    }
    finally {
      disposeTestApp(app)
    }
  }
}
