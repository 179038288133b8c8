package com.intellij.ide.session.view;

/** The context a licensing panel is shown in. */
public class ViewContext {
}
