package com.intellij.ide.session;

/** A licence obtained from a licence server. */
public class ServerLicense implements LicenseState {
}
