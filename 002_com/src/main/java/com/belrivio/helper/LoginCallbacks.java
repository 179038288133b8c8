package com.belrivio.helper;

import com.S.v.S.v.survey.LoginResult;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.function.Consumer;

/**
 * What the licensing dialogs can ask of the login. Each piece of work has the name
 * {@link LoginActions} gives it and the name {@link TrialMarker} gives it; each class implements
 * one name and the other hands on to it (a key and char pair packs into one key as
 * {@code key << 16 | char}).
 */
interface LoginCallbacks {
    /** Follows the login state; the returned handle ends the following. */
    default LoginResult subscribe(Consumer consumer, long key, char keyChar) {
        return openLoginPanel(consumer, key, keyChar);
    }

    default LoginResult openLoginPanel(Consumer consumer, long key, char keyChar) {
        return subscribe(consumer, key, keyChar);
    }

    /** Follows the login's result in a dialog; the returned handle ends the following. */
    default LoginResult observe(long key, Consumer consumer) {
        return openLoginPanelWithCallback(key, consumer);
    }

    default LoginResult openLoginPanelWithCallback(long key, Consumer consumer) {
        return observe(key, consumer);
    }

    /** The accounts' items. */
    default List loadList(long key) {
        return fetchSessions(key);
    }

    default List fetchSessions(long key) {
        return loadList(key);
    }

    /** Starts the login. */
    default void openLogin(long key, char keyChar, ActionEvent event) {
        handleLoginAction(key << 16 | (long) keyChar << 48 >>> 48, event);
    }

    default void handleLoginAction(long key, ActionEvent event) {
        openLogin(key >>> 16, (char) key, event);
    }

    /** Ends the login (the login state goes back to logged out). */
    default void showLicenseDialog(long key, ActionEvent event) {
        handleLogoutAction(key >>> 16, (char) key, event);
    }

    default void handleLogoutAction(long key, char keyChar, ActionEvent event) {
        showLicenseDialog(key << 16 | (long) keyChar << 48 >>> 48, event);
    }
}
