/*
 * User identity contract with a shared anonymous instance, defaults deriving display name from
 * login, and a factory choosing between anonymous and concrete identities.
 */
package com.belrivio.helper;

import org.jetbrains.annotations.Nullable;

public interface Identity {
    Identity ANONYMOUS = new NullIdentity();

    @Nullable String getUserId();
    @Nullable String getToken();
    @Nullable String getLogin();
    @Nullable String getPassword();

    default @Nullable String getDisplayName() {
        return getLogin();
    }

    default @Nullable String getNickname() {
        return null;
    }

    /**
     * Returns ANONYMOUS only when both arguments are null; if just one is null, a UserIdentity
     * keeps that null field. The constructor takes userId first, so the order is swapped here.
     */
    static Identity of(String login, String userId) {
        return login == null && userId == null ? ANONYMOUS : new UserIdentity(userId, login);
    }
}
