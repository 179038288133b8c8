package com.S.v.S.cache;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads values out of a licence's JSON text. With one matcher: the text of the first top-level
 * field it matches. With two: the text of the second's field inside the object the first matches.
 * With more: an array of the texts of the further matchers' fields inside that object. Missing
 * fields give null.
 */
final class MessageFormatterHelper {
    private MessageFormatterHelper() {
    }

    static Object hash(byte[] json, ObjectMatcher first, ObjectMatcher... fields) throws IOException {
        try (JsonParser parser = new JsonFactory().createParser(json)) {
            if (parser.nextToken() != JsonToken.START_OBJECT) {
                return null;
            }
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                String name = parser.getCurrentName();
                JsonToken value = parser.nextToken();
                if (!first.matches0(name)) {
                    parser.skipChildren();
                    continue;
                }
                if (fields.length == 0) {
                    return value.isScalarValue() ? parser.getText() : null;
                }
                if (value != JsonToken.START_OBJECT) {
                    return null;
                }
                Object[] found = new Object[fields.length];
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    String inner = parser.getCurrentName();
                    JsonToken innerValue = parser.nextToken();
                    for (int i = 0; i < fields.length; i++) {
                        if (found[i] == null && innerValue.isScalarValue() && fields[i].matches0(inner)) {
                            found[i] = parser.getText();
                        }
                    }
                    parser.skipChildren();
                }
                return fields.length == 1 ? found[0] : found;
            }
            return null;
        }
    }
}
