package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupPanel
import com.intellij.find.impl.FindPopupScopeUI

/** Scope part of the find-in-files popup of the thin client; it belongs to one popup panel, whose results it renders as the host's usages. */
class ThinClientFindPopupScopeUI(val panel: FindPopupPanel) : FindPopupScopeUI {
  init {
    panel.resultsTable.setDefaultRenderer(Any::class.java, ThinClientFindInProjectTableCellRenderer())
  }
}
