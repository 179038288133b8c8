package com.app.ide.plugin.api;

/** A notice for the user about the licence state: title and text. */
public final class NotificationInfo {
    private final String title;
    private final String content;

    public NotificationInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
