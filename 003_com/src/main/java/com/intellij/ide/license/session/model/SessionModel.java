package com.intellij.ide.license.session.model;

/** The values of a shared session: who takes part and what they may do. */
public interface SessionModel {
}
