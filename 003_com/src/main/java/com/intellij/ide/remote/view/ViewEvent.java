package com.intellij.ide.remote.view;

/** An event of a licence browser view. */
public interface ViewEvent {
}
