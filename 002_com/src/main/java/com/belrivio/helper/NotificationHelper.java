package com.belrivio.helper;

/**
 * Holds the string array the obfuscated licence dialogs test against null to choose their
 * branches; unset (null) unless set, so the normal branches run.
 */
final class NotificationHelper {
    private static String[] table;

    private NotificationHelper() {
    }

    static String[] getStringTable() {
        return table;
    }

    static void setStringTable(String[] value) {
        table = value;
    }
}
