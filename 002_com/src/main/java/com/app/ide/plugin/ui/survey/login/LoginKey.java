package com.app.ide.plugin.ui.survey.login;

import com.app.ide.plugin.schedule.Deadline;

/** A login page model that knows until when its login offer stands. */
public interface LoginKey {
    Deadline resolveDeadline(long key);
}
