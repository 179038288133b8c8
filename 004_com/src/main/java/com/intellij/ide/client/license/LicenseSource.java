package com.intellij.ide.client.license;

/** The source of the account's licences (the account service's licence list). */
public class LicenseSource {
}
