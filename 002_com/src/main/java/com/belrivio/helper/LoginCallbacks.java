package com.belrivio.helper;

import com.S.v.S.v.survey.LoginResult;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.function.Consumer;

/**
 * What the licensing dialogs can ask of the login: follow its state (subscribe, observe; the
 * returned handle ends the following), list the accounts' items, open the licence dialog or the
 * login.
 */
interface LoginCallbacks {
    LoginResult subscribe(Consumer consumer, long key, char keyChar);

    LoginResult observe(long key, Consumer consumer);

    List loadList(long key);

    void showLicenseDialog(long key, ActionEvent event);

    void openLogin(long key, char keyChar, ActionEvent event);
}
