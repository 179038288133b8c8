package com.intellij.ide.auth.ui.model.details;

/** A licence dialog model that can give its usage record. */
public interface RecordSource {
}
