package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

/** The project view nodes selected in [dataContext]. */
internal fun getThinClientNodes(dataContext: DataContext): List<ThinClientProjectViewNode> =
  (dataContext.getData(PlatformCoreDataKeys.SELECTED_ITEMS) ?: emptyArray()).filterIsInstance<ThinClientProjectViewNode>()

/** A node that stands for no file or for a folder expands on double click (and Enter) instead of opening. */
internal fun ThinClientProjectViewNode.expandOnDoubleClick(): Boolean = virtualFile?.isDirectory ?: true
