package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileSystem
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EnterHandlerTest {
  private class File(private val name: String, private val dir: Boolean) : VirtualFile() {
    override fun getName() = name
    override fun getFileSystem(): VirtualFileSystem = throw UnsupportedOperationException()
    override fun getPath() = "/p/$name"
    override fun isWritable() = true
    override fun isDirectory() = dir
    override fun isValid() = true
    override fun getParent(): VirtualFile? = null
    override fun getChildren(): Array<VirtualFile> = VirtualFile.EMPTY_ARRAY
    override fun getOutputStream(requestor: Any?, newModificationStamp: Long, newTimeStamp: Long) = throw UnsupportedOperationException()
    override fun contentsToByteArray() = ByteArray(0)
    override fun getTimeStamp() = 0L
    override fun getLength() = 0L
    override fun refresh(asynchronous: Boolean, recursive: Boolean, postRunnable: Runnable?) {}
    override fun getInputStream() = throw UnsupportedOperationException()
  }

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
    val file = node(1, File("Main.kt", false))
    assertEquals(true, enter(file))
    assertEquals(false, enter(node(2, File("src", true))), "a folder expands instead")
    assertEquals(false, enter(node(3, null)), "a node without a file expands instead")
    assertEquals(false, enter(file, node(4, File("Other.kt", false))), "several nodes")
    assertEquals(false, enter(), "nothing selected")
  }
}
