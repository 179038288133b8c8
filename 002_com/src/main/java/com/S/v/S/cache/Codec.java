package com.S.v.S.cache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the type field of a licence: decodeText trims it, typeChar and flagChar give its leading
 * letter in upper case ('\0' when empty), parseDate reads its "yyyyMMdd" date (null when it has none).
 */
final class Codec {
    private Codec() {
    }

    static String decodeText(String text) {
        return text == null || "null".equals(text) ? "" : text.strip();
    }

    static char typeChar(String text) {
        return text.isEmpty() ? '\0' : Character.toUpperCase(text.charAt(0));
    }

    static char flagChar(String text) {
        return typeChar(text);
    }

    static Date parseDate(String text) {
        String value = decodeText(text);
        int start = 0;
        while (start < value.length() && !Character.isDigit(value.charAt(start))) {
            start++;
        }
        if (value.length() - start < 8) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            return format.parse(value.substring(start, start + 8));
        }
        catch (ParseException e) {
            return null;
        }
    }
}
