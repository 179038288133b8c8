package com.intellij.ide.plugins.startup;

import java.text.MessageFormat;

/** Fills {0}, {1}, ... of a licensing message pattern. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String pattern, Object... args) {
        return args.length == 0 ? pattern : MessageFormat.format(pattern, args);
    }

    public static String message(String pattern, Object... args) {
        return format(pattern, args);
    }
}
