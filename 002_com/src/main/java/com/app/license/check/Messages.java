package com.app.license.check;

import java.text.MessageFormat;

/** Fills {0}, {1}, ... of a licence-check message. */
public final class Messages {
    private Messages() {
    }

    public static String format(String pattern, Object... args) {
        return args.length == 0 ? pattern : MessageFormat.format(pattern, args);
    }
}
