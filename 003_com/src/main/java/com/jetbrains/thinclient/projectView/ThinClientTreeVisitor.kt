/*
 * Visits the project view tree from an id, finding each node's parent through the pane's item map.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.thinclient.toolWindow.GenericTreeVisitor

class ThinClientTreeVisitor(model: RdProjectViewAsyncPane, id: Int) : GenericTreeVisitor(
  id,
  {
    model.items[it]?.parentId
  })
