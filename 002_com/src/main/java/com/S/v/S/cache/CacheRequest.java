package com.S.v.S.cache;

import com.belrivio.helper.Identity;
import com.plugin.core.licensing.cache.LicenseType;

import java.util.List;

/** Request for a licence asset: who asks, which kind of licence, for which product groups. */
public final class CacheRequest {
    private final Identity identity;
    private final LicenseType type;
    private final List<?> groupIds;

    public CacheRequest(Identity identity, LicenseType type, List<?> groupIds) {
        this.identity = identity;
        this.type = type;
        this.groupIds = groupIds;
    }

    public Identity getIdentity() {
        return identity;
    }

    public LicenseType getType() {
        return type;
    }

    public List<?> getGroupIds() {
        return groupIds;
    }
}
