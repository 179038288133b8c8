package com.belrivio.helper;

import com.S.v.S.cache.LoginSession;
import com.app.ide.plugin.api.NotificationInfo;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheResult;

/**
 * What the licensing dialogs read about the licence state of the products they cover: which
 * product is current, active or preferred, each product's name, description, trial eligibility
 * and licence result, the usage tier, and the session and notice of the licensing platform.
 */
public interface Cache extends DataSource {
    LoginSession getLoginSession();

    NotificationInfo getNotification();

    String getDescription();

    /** The product whose licence the running IDE uses. */
    CacheKey getActiveKey();

    /** The product the dialog shows now, or null. */
    CacheKey currentKey();

    /** The product to show first when the dialog opens, or null. */
    CacheKey fallbackKey();

    /** Text to prefill the dialog with, or null. */
    String getInitialText();

    CacheResult get(CacheKey key);

    /** Display name of the product. */
    String resolve(CacheKey key);

    /** One-line description of the product's licence state. */
    String describe(CacheKey key);

    boolean isTrialEligible(CacheKey key);

    LicenseType getLicenseType();

    /** Whether the state was loaded and may be released. */
    boolean isReady();

    void release();

    /** The login session licences of these products are obtained with. */
    LoginSession getIdentity();

    /** The product the dialog is about. */
    CacheKey getCacheKey();

    /** Entries of the product's licence store (trial assets, licences). */
    java.util.Collection<com.plugin.core.licensing.CacheItem> getEntries(CacheKey key);

    /** Stores a licence obtained for the product. */
    void store(CacheKey key, Object licence);

    void setLoading(boolean loading);
}
