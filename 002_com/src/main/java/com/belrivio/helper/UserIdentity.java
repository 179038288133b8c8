/*
 * Identity holding a user id and login set at construction; token and password are always null.
 */
package com.belrivio.helper;

import org.jetbrains.annotations.Nullable;

class UserIdentity implements Identity {
    final String userId;
    final String login;

    /**
     * Parameter order is userId then login, the reverse of Identity.of's own parameters.
     */
    UserIdentity(String userId, String login) {
        this.userId = userId;
        this.login = login;
    }

    @Override
    public @Nullable String getUserId() {
        return userId;
    }

    @Override
    public @Nullable String getToken() {
        return null;
    }

    @Override
    public @Nullable String getLogin() {
        return login;
    }

    @Override
    public @Nullable String getPassword() {
        return null;
    }
}
