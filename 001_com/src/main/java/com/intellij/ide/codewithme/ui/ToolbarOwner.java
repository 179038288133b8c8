package com.intellij.ide.codewithme.ui;

/**
 * The panel that owns a toolbar's actions, layout and drop handling.
 */
interface ToolbarOwner {
}
