package com.app.license.check.model;

/** A licence a check covers: its id and the product code it is for. */
public interface LicenseEntry {
    String getLicenseId();

    String getProductCode();
}
