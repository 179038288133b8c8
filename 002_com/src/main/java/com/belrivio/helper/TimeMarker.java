package com.belrivio.helper;

import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.CacheKey;

/** Texts of the licence list: product names and descriptions, and per entry its status, owner, validity, details, category and action. */
public interface TimeMarker {
    String getDisplayName(CacheKey key);

    String getDescription(long seed, CacheKey key);

    String getStatusText(long seed, Value value, char keySuffix);

    String getOwnerText(Value value, long key);

    String getValidityText(long key, Value item, char keySuffix);

    String getDetailsText(Value value);

    String getCategoryText(Value item, long key, char keySuffix);

    String getActionText(long key, Value value, CacheKey productKey);
}
