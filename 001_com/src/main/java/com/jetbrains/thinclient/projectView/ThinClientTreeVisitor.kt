/*
 * Gives GenericTreeVisitor a parent lookup that reads parentId from the pane model's items.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane
import com.jetbrains.thinclient.toolWindow.generic.GenericTreeVisitor

internal class ThinClientTreeVisitor(model: RdProjectViewAsyncPane, id: Int) : GenericTreeVisitor(id, { elementId ->
  if (ThinClientProjectViewPaneBinding.isParentLookupEnabled()) {
    // An element id missing from items also yields null.
    model.items[elementId]?.parentId
  }
  else {
    // No parent is reported while parent lookup is disabled.
    null
  }
})
