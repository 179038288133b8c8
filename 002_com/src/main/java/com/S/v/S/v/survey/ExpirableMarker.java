package com.S.v.S.v.survey;

import com.app.client.license.model.LicenseSource;
import com.app.task.EapConsentDialogs;
import com.app.task.EventBus;
import com.app.task.LoginRequest;
import com.app.task.LoginState;
import com.belrivio.helper.Cache;
import com.belrivio.helper.ViewContext;
import com.intellij.ide.plugins.startup.CacheKey;

import java.util.function.Consumer;

/**
 * Base of the licence pages of one product: follows the login controller (stateProperty), offers
 * its client (ticketClient) and the source of the licence obtained, and logs in and out through
 * the controller.
 */
public abstract class ExpirableMarker extends BaseViewModel implements Container {
    public static final Property<TicketClientBase> ticketClient = new Property<>();
    public static final Property<LicenseSource> licenseSourceProperty = new Property<>();

    protected final CacheKey cacheKey;
    protected final Cache cache;
    protected final EventBus eventBus;
    protected final Object stateLock = new Object();

    protected ExpirableMarker(CacheKey cacheKey, long key, Cache cache, EventBus eventBus, ViewContext viewContext) {
        super(viewContext);
        this.cacheKey = cacheKey;
        this.cache = cache;
        this.eventBus = eventBus;
        setProperty(key, ticketClient, new TicketClientBase(eventBus));
        Container.register(key, this, eventBus, (char) 0);
    }

    protected void setLicenseSource(long key, LicenseSource source) {
        setProperty(key, licenseSourceProperty, source);
    }

    @Override
    public LoginResult showLogin(long key, int scope, Consumer<ValueHolder> onState) {
        LoginRequest listener = state -> onState.accept(ValueHolders.wrap(state));
        eventBus.addListener(key, listener);
        onState.accept(ValueHolders.wrap(eventBus.getState()));
        if (scope == DIALOG_SCOPE) {
            EapConsentDialogs.showLoginDialog(key, eventBus, eventBus.getState() == LoginState.LOGGED_IN, null);
        }
        else {
            login(key);
        }
        return () -> eventBus.removeListener(listener, key);
    }

    @Override
    public void login(long key) {
        if (eventBus.getState() != LoginState.LOGGED_IN) {
            eventBus.dispatch(key, false, null);
        }
    }

    @Override
    public void logout(long key) {
        eventBus.setState(LoginState.LOGGED_OUT, key);
    }
}
