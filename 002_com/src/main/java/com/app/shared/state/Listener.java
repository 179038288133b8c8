package com.app.shared.state;

/** Told when the recorded licence-check state changes. */
public interface Listener {
    void stateChanged(State state);
}
