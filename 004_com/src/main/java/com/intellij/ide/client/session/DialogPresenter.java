package com.intellij.ide.client.session;

/** Shows licensing dialogs and opens their links. */
public interface DialogPresenter {
}
