package com.app.task;

import com.S.v.S.cache.ResultWrapper;
import com.belrivio.helper.Identity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The login controller the licensing dialogs talk to: holds the login state and tells its
 * listeners of each change, and hands the outcome of a login to its result subscribers. The
 * numeric key arguments are the callers' lookup keys and do not change the result.
 */
public class EventBus {
    private volatile LoginState state = LoginState.LOGGED_OUT;
    private volatile boolean loginRequested;
    private volatile String consentText;
    private volatile Identity identity = Identity.ANONYMOUS;
    private final List<LoginRequest> listeners = new CopyOnWriteArrayList<>();
    private final List<Consumer<? super ResultWrapper<Identity>>> resultSubscribers = new CopyOnWriteArrayList<>();
    private final List<Object> logins = new CopyOnWriteArrayList<>();
    private final List<com.jetbrains.v.v.s> providers = new CopyOnWriteArrayList<>();
    private volatile com.jetbrains.v.v.s selectedProvider;
    private final List<Object> loginSettings = new CopyOnWriteArrayList<>();

    /** The identity logged in with this controller (ANONYMOUS unless a login succeeded). */
    public Identity getIdentity() {
        return identity;
    }

    public LoginState getState() {
        return state;
    }

    /** Sets the state (null resets it to logged out) and tells the listeners. */
    public void setState(LoginState newState, long key) {
        state = newState == null ? LoginState.LOGGED_OUT : newState;
        for (LoginRequest listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public void addListener(long key, LoginRequest listener) {
        listeners.add(listener);
    }

    /** Tells the listener each new state (not the current one). */
    public void addStateListener(long keyHigh, char keyLow, java.util.function.Consumer<LoginState> listener) {
        listeners.add(listener::accept);
    }

    /** Ends a login round: back to logged out; consent text and identity are forgotten when asked. */
    public void reset(long key, boolean clearIdentity, String consentText) {
        loginRequested = false;
        this.consentText = consentText;
        if (clearIdentity) {
            identity = Identity.ANONYMOUS;
        }
        setState(LoginState.LOGGED_OUT, key);
    }

    /** The login providers offered (none unless the licensing code adds them). */
    public java.util.concurrent.CompletableFuture<List<com.jetbrains.v.v.s>> loadProviders() {
        return java.util.concurrent.CompletableFuture.completedFuture(List.copyOf(providers));
    }

    public void addProvider(com.jetbrains.v.v.s provider) {
        providers.add(provider);
    }

    /** Starts logging in with the provider (null: the default login). */
    public void selectProvider(com.jetbrains.v.v.s provider, long key) {
        selectedProvider = provider;
        dispatch(key, false, consentText);
    }

    public com.jetbrains.v.v.s getSelectedProvider() {
        return selectedProvider;
    }

    public void removeListener(LoginRequest listener, long key) {
        listeners.remove(listener);
    }

    /** Tells every listener the current state again (e.g. after the view was rebuilt). */
    public void publish(Object event, long key) {
        for (LoginRequest listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    /** Drops all listeners and subscribers. */
    public void clear() {
        listeners.clear();
        resultSubscribers.clear();
    }

    /** Accounts that can be logged in with. */
    public List<Object> getLogins() {
        return logins;
    }

    /** Settings of the login providers. */
    public List<Object> getLoginSettings() {
        return loginSettings;
    }

    /** Starts a login round: whether the user is taken as logged in, and the consent text shown with it. */
    public void dispatch(long key, boolean loggedIn, String consentText) {
        this.loginRequested = true;
        this.consentText = consentText;
        setState(loggedIn ? LoginState.LOGGED_IN : LoginState.LOGGING_IN, key);
    }

    public boolean isLoginRequested() {
        return loginRequested;
    }

    public String getConsentText() {
        return consentText;
    }

    public void subscribe(long key, Consumer<? super ResultWrapper<Identity>> subscriber) {
        resultSubscribers.add(subscriber);
    }

    /** Hands the outcome of the login to the subscribers and sets the state from it. */
    public void complete(ResultWrapper<Identity> result, long key) {
        boolean loggedIn = result.isSuccess() && result.get() != null;
        identity = loggedIn ? result.get() : Identity.ANONYMOUS;
        setState(loggedIn ? LoginState.LOGGED_IN : LoginState.LOGGED_OUT, key);
        for (Consumer<? super ResultWrapper<Identity>> subscriber : resultSubscribers) {
            subscriber.accept(result);
        }
    }
}
