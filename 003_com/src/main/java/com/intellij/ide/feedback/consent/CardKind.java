package com.intellij.ide.feedback.consent;

/** Which card a data-sharing panel shows. */
public interface CardKind {
}
