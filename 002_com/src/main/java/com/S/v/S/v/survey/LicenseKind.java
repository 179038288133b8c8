package com.S.v.S.v.survey;

/** How a licence was bought. */
public enum LicenseKind {
    Subscription,
    Perpetual
}
