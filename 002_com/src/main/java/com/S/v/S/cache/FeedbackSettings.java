package com.S.v.S.cache;

/** Whether licence checks may ask the user for feedback: they may. */
public final class FeedbackSettings {
    public boolean isEnabled() {
        return true;
    }
}
