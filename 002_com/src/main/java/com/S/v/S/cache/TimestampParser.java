package com.S.v.S.cache;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

/**
 * Reads a licence time stamp: epoch milliseconds, an ISO date ("2030-01-31", start of that day in
 * UTC) or an ISO instant. parseMillis0 gives 0 for a missing or blank text and -1 for a text that
 * is none of these.
 */
final class TimestampParser {
    private final String text;

    TimestampParser(String text) {
        this.text = text;
    }

    long parseMillis0() {
        if (text == null || text.isBlank()) {
            return 0L;
        }
        String value = text.strip();
        try {
            if (value.chars().allMatch(Character::isDigit)) {
                return Long.parseLong(value);
            }
            if (value.length() == 10) {
                return LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            }
            return Instant.parse(value).toEpochMilli();
        }
        catch (NumberFormatException | DateTimeParseException e) {
            return -1L;
        }
    }
}
