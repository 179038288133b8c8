package com.jetbrains.thinclient.projectView

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.ui.tree.AsyncTreeModel
import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientTreeVisitorTest {
  private val model = RdProjectViewAsyncPane("ProjectPane", "Project", 0, null, true).apply {
    for (item in listOf(RdProjectViewItem(1, null, "root"), RdProjectViewItem(2, 1, "src"), RdProjectViewItem(3, 2, "Main.kt"),
                        RdProjectViewItem(4, 1, "docs"), RdProjectViewItem(5, 4, "Main.kt"))) {
      items[item.id] = item
    }
  }
  private val treeModel = AsyncTreeModel(ThinClientTreeModel(ThinClientProjectViewPaneBinding(ProjectImpl(ApplicationImpl(true), "p", "/tmp/p"), model)),
                                         true, Disposable {})

  private fun find(id: Int): List<Int>? {
    var found: List<Int>? = null
    treeModel.accept(ThinClientTreeVisitor(model, id), true).onSuccess { path ->
      found = path?.path?.mapNotNull { (it as? ThinClientProjectViewNode)?.id }
    }
    return found
  }

  @Test
  fun visitorWalksDownTheParentChainToTheItem() {
    assertEquals(listOf(1, 2, 3), find(3))
    assertEquals(listOf(1, 4, 5), find(5), "an item named like another is found by its id")
  }

  @Test
  fun itemMissingFromTheModelIsNotFound() {
    assertNull(find(42))
  }
}
