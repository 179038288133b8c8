// Stand-in for the host platform's interface: the scope part of the find-in-files popup.
package com.intellij.find.impl;

public interface FindPopupScopeUI {
}
