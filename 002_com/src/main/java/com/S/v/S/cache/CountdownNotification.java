package com.S.v.S.cache;

/** Notice that a licence period ends in the given number of days (a warning in the last week). */
final class CountdownNotification extends NotificationSpec {
    private final DurationMarker duration;
    private final int days;

    CountdownNotification(DurationMarker duration, int days) {
        super(days <= 7 ? NotificationSeverity.WARN : NotificationSeverity.INFO, duration.displayName(),
              com.intellij.ide.plugins.startup.MessageFormatter.format("{0} ends in {1} day(s)", duration.displayName(), days));
        this.duration = duration;
        this.days = days;
    }

    int getDays() {
        return days;
    }
}
