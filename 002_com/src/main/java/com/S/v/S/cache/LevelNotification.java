package com.S.v.S.cache;

/** Notice about a licence that ends in the given number of days. */
final class LevelNotification extends NotificationSpec {
    private final int days;

    LevelNotification(int days, NotificationSeverity severity, String content) {
        super(severity, null, content);
        this.days = days;
    }

    int getDays() {
        return days;
    }
}
