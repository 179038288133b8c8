package com.intellij.ide.session;

/** A trial licence. */
public class TrialLicense implements LicenseState {
}
