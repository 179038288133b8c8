package com.S.v.S.cache;

import java.util.Collection;
import java.util.List;

/**
 * A licence notice to show: severity, title, text and buttons. getDialogIndex names the in-product
 * dialog to show instead of a balloon, or is negative when there is none.
 */
public abstract class NotificationSpec {
    private final NotificationSeverity severity;
    private final String title;
    private final String content;

    protected NotificationSpec(NotificationSeverity severity, String title, String content) {
        this.severity = severity;
        this.title = title;
        this.content = content;
    }

    public NotificationSeverity getSeverity() {
        return severity;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Collection<NotificationAction> getActions() {
        return List.of();
    }

    public int getDialogIndex() {
        return -1;
    }
}
