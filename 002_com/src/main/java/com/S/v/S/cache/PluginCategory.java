package com.S.v.S.cache;

/** What the login is for: an early-access build, a release, or something else (e.g. a trial). */
public enum PluginCategory {
    EAP,
    RELEASE,
    OTHER
}
