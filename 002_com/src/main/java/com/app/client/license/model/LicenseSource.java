package com.app.client.license.model;

/** Where a licence came from: an anonymous trial, or the user's account. */
public enum LicenseSource {
    AnonymousTrial,
    JBA
}
