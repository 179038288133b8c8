/*
 * Identity whose four getters all return null; ANONYMOUS is one instance, and the defaults then
 * give a null display name and nickname.
 */
package com.belrivio.helper;

import org.jetbrains.annotations.Nullable;

class NullIdentity implements Identity {

    @Override
    public @Nullable String getUserId() {
        return null;
    }

    @Override
    public @Nullable String getToken() {
        return null;
    }

    @Override
    public @Nullable String getLogin() {
        return null;
    }

    @Override
    public @Nullable String getPassword() {
        return null;
    }
}
