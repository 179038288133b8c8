package com.S.v.S.v.survey;

import com.intellij.ide.plugins.startup.CacheKey;

import java.util.List;

/**
 * The licence dialog's frame model: the products it covers (listKey), the one selected
 * (sessionKey), the page model of the selection (componentsKey), the controller's accounts and
 * provider settings, and whether a user or token is entered (tempKey); with the frame's actions.
 */
public interface ProductMarker extends LoginBase {
    Property<List<Object>> loginSettingsKey = new Property<>();
    Property<List<Object>> loginsKey = new Property<>();
    Property<LoginBase> componentsKey = new Property<>();
    Property<CacheKey> sessionKey = new Property<>();
    Property<Boolean> tempKey = new Property<>();
    Property<List<CacheKey>> listKey = new Property<>();

    void reload(long key);

    void requestClose(long key);

    void activate();

    void openHelpUrl(long key);

    void openTarget(long key);
}
