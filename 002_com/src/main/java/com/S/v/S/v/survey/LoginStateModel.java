/*
 * Container-based model exposing login status, primary, secondary and last profile, a refreshing
 * flag, and a refresh method.
 */
package com.S.v.S.v.survey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginStateModel extends Container {

    Property<Boolean> loggedIn = new Property<>();

    Property<@NotNull ProfileInfo> primaryProfile = new Property<>();

    Property<@NotNull ProfileInfo> secondaryProfile = new Property<>();

    Property<Boolean> refreshing = new Property<>();

    /**
     * Unlike the other two profile keys, lastProfile is marked nullable, so readers must handle
     * its absence.
     */
    Property<@Nullable ProfileInfo> lastProfile = new Property<>();

    void refresh();
}
