package com.intellij.ide.license;

/** Where a licence ticket is used; it may handle a ticket failure itself before the user is told. */
interface LicenseContext {
}
