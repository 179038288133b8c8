package com.intellij.ide.license.ui;

/** What a banner action is performed with: the panel's owner as the action sees it. */
interface ActionContext {
}
