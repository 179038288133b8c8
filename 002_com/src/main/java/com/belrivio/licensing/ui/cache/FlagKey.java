package com.belrivio.licensing.ui.cache;

/** Query for the licence validator: whether the licence is flagged for attention. */
public final class FlagKey {
}
