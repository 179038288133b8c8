package com.S.v.S.cache;

import com.app.common.model.Value;

/**
 * A licence handed out by a licence server (rather than a key the user entered); its list entry
 * shows no dates of its own.
 */
public abstract class LicenseInfo implements Value {
}
