package com.intellij.ide.remote.proxy;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Spliterators;
import java.util.StringTokenizer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

public class QueryString {
  private static final Set<String> knownKeys;
  private final Map<String, String> params = new HashMap<>();

  static {
    String[] keys = new String[4];
    int count = unpack("", 4, 6, keys, 0);
    unpack("", 5, 63, keys, count);
    knownKeys = Set.of(keys[0], keys[1], keys[2], keys[3]);
  }

  public QueryString(long key, URI uri) {
    this(uri != null ? uri.getQuery() : null, key ^ 0x1854dec998efL);
  }

  public QueryString(String query, long key) {
    long parseKey = key ^ 0x7177fa5723a0L;
    long nameKey = key ^ 0x6e9457656a71L;
    long valueKey = key ^ 0x507552b28316L;
    boolean stopAfterFirst = FeatureFlags.stopAfterFirst();
    Iterator<QueryParam> queryParams = parse(query, parseKey).iterator();
    while (queryParams.hasNext()) {
      QueryParam queryParam = queryParams.next();
      params.put(queryParam.key(nameKey), queryParam.value(valueKey));
      // no further entries are needed once as many values as known keys are collected
      if (stopAfterFirst || params.size() >= knownKeys.size()) {
        return;
      }
    }
  }

  public String lookupValue(String search, long key) {
    return this.params.get(search);
  }

  public String valueOrDefault(long key, String search, String defaultStr) {
    boolean checked = FeatureFlags.checksEnabled();
    String value = this.params.get(search);
    if (checked) {
      value = value != null ? value : defaultStr;
    }
    return value;
  }

  private static Iterable<QueryParam> parse(String query, long key) {
    boolean checked = FeatureFlags.checksEnabled();
    if (key >= 0L && checked && query == null) {
      return List.of();
    }
    if (checked && query.isBlank()) {
      return List.of();
    }
    return () -> {
      // "name=value" tokens become parameters; tokens without '=' are dropped
      Function<String, QueryParam> toParam = token -> {
        int separator = token.indexOf('=');
        if (separator < 0) {
          return null;
        }
        return QueryParam.of(token.substring(0, separator), token.substring(separator + 1));
      };
      // only parameters with a known name are kept
      Predicate<QueryParam> isKnown = param -> param != null
          && knownKeys.contains(param.key(42173269314116L ^ 0x35c46f475becL));
      return StreamSupport.stream(Spliterators.spliteratorUnknownSize(tokenize(query), 0), false)
          .map(toParam)
          .filter(isKnown)
          .iterator();
    };
  }

  private static Iterator<String> tokenize(String query) {
    StringTokenizer tokenizer = new StringTokenizer(query, "", false);
    return new TokenIterator(tokenizer);
  }

  // splits a packed string of length-prefixed segments; the first segment's length is given
  private static int unpack(String packed, int firstLength, int key, String[] out, int index) {
    int length = packed.length();
    int segmentLength = firstLength;
    int start = 0;
    while (true) {
      out[index++] = decode(packed.substring(start, start + segmentLength), key);
      start += segmentLength;
      if (start >= length) {
        return index;
      }
      segmentLength = packed.charAt(start);
      start++;
    }
  }

  private static String decode(String text, int key) {
    char[] chars = text.toCharArray();
    int i = 0;
    do {
      int mask;
      switch (i % 7) {
        case 0:
          mask = 1;
          break;
        case 1:
          mask = 44;
          break;
        case 2:
          mask = 84;
          break;
        case 3:
          mask = 124;
          break;
        case 4:
          mask = 13;
          break;
        case 5:
          mask = 48;
          break;
        default:
          mask = 93;
          break;
      }
      chars[i] = (char) (chars[i] ^ (key ^ mask));
      i++;
    } while (i < chars.length);
    return new String(chars).intern();
  }
}
