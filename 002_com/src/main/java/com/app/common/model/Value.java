package com.app.common.model;

import java.util.Objects;

/** The account a licence is bound to: its user id and display name. */
public final class Value {
    private final String userId;
    private final String displayName;

    public Value(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Value && Objects.equals(userId, ((Value) o).userId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userId);
    }
}
