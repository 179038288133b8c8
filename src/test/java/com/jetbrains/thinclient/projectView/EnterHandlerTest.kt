package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.thinclient.TestFile
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EnterHandlerTest {
  private fun node(id: Int, file: VirtualFile?) = ThinClientProjectViewNode(null, RdProjectViewItem(id, null, "n$id"), file)

  /** Whether Enter is enabled (it opens the node) for [selected]. */
  private fun enter(vararg selected: Any): Boolean {
    val event = AnActionEvent(null, Presentation(), "ProjectViewPopup")
    event.putData(PlatformCoreDataKeys.SELECTED_ITEMS, arrayOf(*selected))
    val handler = ThinClientProjectViewPaneInitTreeHandlersEnterHandlerClosure()
    handler.update(event)
    if (event.presentation.isEnabled) handler.actionPerformed(event)
    return event.presentation.isEnabled
  }

  @Test
  fun enterOpensOneSelectedFileButNotFoldersOrSeveralNodes() {
    val file = node(1, TestFile("Main.kt"))
    assertEquals(true, enter(file))
    assertEquals(false, enter(node(2, TestFile("src", directory = true))), "a folder expands instead")
    assertEquals(false, enter(node(3, null)), "a node without a file expands instead")
    assertEquals(false, enter(file, node(4, TestFile("Other.kt"))), "several nodes")
    assertEquals(false, enter(), "nothing selected")
  }
}
