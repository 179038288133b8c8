package com.intellij.ide.auth;

/** The licensing context a banner works in; banners lock on it while they load their state. */
public interface d_ {
}
