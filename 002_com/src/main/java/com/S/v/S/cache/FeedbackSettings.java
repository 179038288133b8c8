package com.S.v.S.cache;

/** Whether licence checks may ask the user for feedback (the setting "licensing.feedback", on unless "false"). */
public final class FeedbackSettings {
    public boolean isEnabled() {
        return !"false".equalsIgnoreCase(System.getProperty("licensing.feedback"));
    }
}
