package com.intellij.ide.session;

/** A licence activated offline (by a key). */
public class OfflineLicense implements LicenseState {
}
