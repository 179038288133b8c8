package com.intellij.ide.remote.session;

/** The model of a licence wizard step: its values and the actions it offers. */
public interface ActionModel extends ComponentSource {
}
