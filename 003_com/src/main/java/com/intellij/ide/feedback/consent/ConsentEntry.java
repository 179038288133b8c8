package com.intellij.ide.feedback.consent;

/** A data-sharing consent as the feedback dialog asks for it. */
public interface ConsentEntry {
}
