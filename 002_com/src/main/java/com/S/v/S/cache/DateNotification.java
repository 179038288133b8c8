package com.S.v.S.cache;

/** Notice of the date a licence period ends. */
final class DateNotification extends NotificationSpec {
    private final Object date;

    DateNotification(DurationMarker duration, Object date) {
        super(NotificationSeverity.INFO, duration.displayName(),
              com.intellij.ide.plugins.startup.MessageFormatter.format("{0} ends on {1}", duration.displayName(), date));
        this.date = date;
    }

    Object getDate() {
        return date;
    }
}
