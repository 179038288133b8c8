package com.intellij.ide.license;

/** Tells the user about the state of the licence ticket. */
interface LicenseNotifier {
}
