package com.app.task;

import com.S.v.S.cache.LoginSession;
import com.S.v.S.cache.PluginCategory;

/** Login controller bound to the application's login session, for one kind of build. */
public class PluginEventBus extends EventBus {
    private final LoginSession session;
    private final PluginCategory category;

    public PluginEventBus(LoginSession session, PluginCategory category) {
        this.session = session;
        this.category = category;
    }

    /** The session's identity. */
    @Override
    public com.belrivio.helper.Identity getIdentity() {
        return session.getIdentity();
    }

    public LoginSession getSession() {
        return session;
    }

    public PluginCategory getCategory() {
        return category;
    }
}
