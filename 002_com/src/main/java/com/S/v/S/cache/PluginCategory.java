package com.S.v.S.cache;

/** Which kind of build the login is for: an early-access build or a release. */
public enum PluginCategory {
    EAP,
    RELEASE
}
