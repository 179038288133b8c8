/*
 * Supplies the find popup with a scope UI, building a new ThinClientFindPopupScopeUI bound to the
 * given panel on each create call.
 */
package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupPanel
import com.intellij.find.impl.FindPopupScopeUI
import com.intellij.find.impl.FindPopupScopeUIProvider

class ThinClientFindPopupScopeUIProvider : FindPopupScopeUIProvider {
    override fun create(findPopupPanel: FindPopupPanel): FindPopupScopeUI = ThinClientFindPopupScopeUI(findPopupPanel)
}
