package com.intellij.ide.remote.session;

/** The model of a licence list dialog: its values and the licences it lists. */
public interface DialogModel extends ComponentSource {
}
