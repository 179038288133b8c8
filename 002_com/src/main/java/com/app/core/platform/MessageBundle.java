package com.app.core.platform;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the licensing UI from the resource bundle "messages.LicenseBundle"; a key that the
 * bundle lacks (or a missing bundle) gives the key itself.
 */
public final class MessageBundle {
    private static final String BUNDLE = "messages.LicenseBundle";

    private MessageBundle() {
    }

    public static String get(String key) {
        try {
            return ResourceBundle.getBundle(BUNDLE).getString(key);
        }
        catch (MissingResourceException e) {
            return key;
        }
    }
}
