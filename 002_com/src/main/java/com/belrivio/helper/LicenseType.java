package com.belrivio.helper;

/** How the product is used: free tier, with a licence, or on trial. */
public enum LicenseType {
    FREE_USAGE,
    LICENSE,
    TRIAL
}
