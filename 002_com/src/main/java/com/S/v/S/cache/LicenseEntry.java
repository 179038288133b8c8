package com.S.v.S.cache;

import java.util.Date;

/**
 * A licence held by the user: its key, the validator that answers about it, the product name it is
 * for, its dates and edition flags.
 */
public interface LicenseEntry {
    String getKey();

    LicenseValidator getSession();

    String getName();

    Date getIssued();

    boolean isValid();

    boolean checkValid(boolean strict);

    Date getExpiry();

    String getLabel();

    boolean isFlagE();

    boolean isFlagF();

    boolean isTrial();

    boolean isFlagP();

    boolean isFlagL();

    boolean isFlagO();

    int getVersion();

    Date getDate();
}
