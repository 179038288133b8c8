package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupPanel
import com.intellij.find.impl.FindPopupScopeUI

/** Scope part of the find-in-files popup of the thin client; it belongs to one popup panel. */
class ThinClientFindPopupScopeUI(val panel: FindPopupPanel) : FindPopupScopeUI
