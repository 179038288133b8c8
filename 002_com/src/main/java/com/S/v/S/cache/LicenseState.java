package com.S.v.S.cache;

import com.app.shared.state.State;

import java.util.Date;

/** Recorded licence-check state of a product: whether a licence key was held at that time. */
public final class LicenseState extends State {
    private final boolean key;

    public LicenseState(String description, Date since, boolean key) {
        super(description, since);
        this.key = key;
    }

    public boolean hasKey() {
        return key;
    }
}
