package com.S.v.S.v.survey;

/** One tip offered with a subscription: its key (also the flag name) and its text. */
public final class SessionInfo {
    private final String key;
    private final String text;

    public SessionInfo(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }
}
