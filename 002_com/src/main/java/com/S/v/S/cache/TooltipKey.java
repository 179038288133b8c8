package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the licence's tooltip text. */
public final class TooltipKey {
}
