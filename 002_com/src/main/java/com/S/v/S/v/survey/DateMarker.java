package com.S.v.S.v.survey;

import com.intellij.ide.plugins.startup.CacheException;

/** The trial cannot be had for this product (no trial asset or licence to renew); the message says why. */
class DateMarker extends CacheException {
    DateMarker(String message) {
        super(message, message);
    }
}
