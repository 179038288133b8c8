package com.belrivio.helper;

import com.S.v.S.cache.NotificationAction;
import com.S.v.S.cache.NotificationSeverity;
import com.S.v.S.cache.NotificationSpec;

import java.util.Collection;
import java.util.List;

/**
 * A notice read from the server's XML message: severity, its title (the group title when the
 * message has none), its text and buttons.
 */
class NotificationData extends NotificationSpec {
    private final String groupTitle;
    private final List<NotificationAction> actions;

    NotificationData(NotificationSeverity severity, String title, String groupTitle, String content, List<NotificationAction> actions) {
        super(severity, title, content);
        this.groupTitle = groupTitle;
        this.actions = actions;
    }

    @Override
    public String getTitle() {
        String title = super.getTitle();
        return title != null ? title : groupTitle;
    }

    @Override
    public Collection<NotificationAction> getActions() {
        return actions;
    }
}
