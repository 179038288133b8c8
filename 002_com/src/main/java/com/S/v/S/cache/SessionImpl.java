package com.S.v.S.cache;

import com.belrivio.helper.Context;

/** A licensing session of the registry: the registry's dialogs and texts, for one use. */
final class SessionImpl extends Context {
    private final ServiceRegistry registry;

    SessionImpl(ServiceRegistry registry, Context context) {
        super(context.getLicenseInfo());
        this.registry = registry;
    }

    ServiceRegistry getRegistry() {
        return registry;
    }
}
