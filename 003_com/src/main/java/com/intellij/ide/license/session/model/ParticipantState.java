package com.intellij.ide.license.session.model;

/** The state of one participant of a shared session. */
public interface ParticipantState {
}
