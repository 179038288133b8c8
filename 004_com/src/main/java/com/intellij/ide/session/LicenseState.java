package com.intellij.ide.session;

/** The licence state of the client: a trial, an offline or server licence, or an error. */
public interface LicenseState {
}
