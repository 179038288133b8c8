/*
 * Walks a JSON document held in a byte array with a Jackson streaming parser and reports each
 * object, array and scalar value to a JsonVisitor through boolean callbacks, where a false answer
 * stops the walk. Every hop between the parse methods, the visitor and the error path is a
 * reflective call whose Method comes from ReflectionHelper.findMethod given a constant and a
 * running long key. Each caller derives the next key by XOR with a constant and, where the callee
 * takes a (long, short) pair, splits it into its upper bits and its low 16 bits, which the callee
 * joins back. Every parse step reads ConfigHolder.getEntries(), and a null result selects the
 * normal walking branch. The public entry points pass a handler, in two cases wrapped with a
 * derived key in a CallContext or ChainHandler, to a reflectively found method and return its
 * result or a value read from it.
 */
package com.intellij.ide.license;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.ReflectionHelper;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class JsonStreamDispatcher {
  /**
   * Packed string table filled once by the static initializer; decodeString reads an entry from
   * here by slot and decodes it on first use.
   */
  private static final String[] ENCODED_STRINGS;
  /**
   * Cache parallel to ENCODED_STRINGS: a null slot means not yet decoded, so each entry is decoded
   * at most once and then served from here; its length of two bounds the slots decodeString may
   * use.
   */
  private static final String[] DECODED_STRINGS;

  static {
    // Unpacks the string table: each chunk is prefixed by its length and XOR-masked per character.
    String[] unpacked = new String[2];
    // Number of chunks stored so far; also the next free index in unpacked.
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // Length of the first chunk is preset here; every later chunk takes its length from the single
    // character stored just before it.
    char chunkLength = '\u0011';
    // Starts at -1 so the increment at the top of the loop lands on 0 for the first chunk, and on
    // the character after a length prefix for later chunks.
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every seven characters, so the same position modulo 7 in every chunk
        // uses the same mask.
        switch (index % 7) {
          case 0 -> mask = 43;
          case 1 -> mask = 55;
          case 2 -> mask = 114;
          case 3 -> mask = 86;
          case 4 -> mask = 124;
          case 5 -> mask = 114;
          default -> mask = 112;
        }
        // XOR is its own inverse, so applying the same per-position value again restores the
        // packed form.
        chars[index] = (char) (chars[index] ^ (21 ^ mask));
        index++;
      } while (index < chars.length);
      // Interning lets later comparisons and concatenations share the single String instance.
      unpacked[count++] = new String(chars).intern();
      // Moves past the chunk just unpacked; if data remains, the character at the new offset is
      // the next chunk's length and the loop's increment then steps over it.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
      } else {
        break;
      }
    }
    ENCODED_STRINGS = unpacked;
    // The decoded cache starts empty; decodeString fills slots lazily.
    DECODED_STRINGS = new String[2];
  }

  /**
   * Passes the data and handler with a key derived from the caller's key to a static method found
   * from that key, and returns whatever it returns. InvocationTargetException is unwrapped so the
   * caller sees the exception the target threw, not the reflective wrapper.
   */
  public static Object invokeReflective(byte[] data, CallbackHandler handler, long key) throws Throwable {
    Object[] args = ReflectionHelper.buildArgs(key ^ 0x4eb5a48b0e86L, data, handler, null);
    Method method = ReflectionHelper.findMethod(-5795646050973607229L, key);
    try { return method.invoke(null, args); } catch (InvocationTargetException ex) { throw ex.getTargetException(); }
  }

  public static Object invokeWithName(long key, byte[] data, CallbackHandler handler, String name) throws Throwable {
    // keyA goes into the CallContext and keyB is split for the call; both come from the same
    // caller key with different constants, so changing either constant changes only its own use.
    long keyA = key ^ 0x13c086b5f9abL;
    long keyB = key ^ 0x54dd5b656cb8L;
    // keyB is split into bits 16 and up and its low 16 bits as a short, the same (long, byte[],
    // visitor, short) layout that parseJson takes and recombines. For keyB = 0x123456789 the parts
    // are 0x12345 and 0x6789, which rejoin to 0x123456789.
    Object[] args = ReflectionHelper.buildArgs(keyB >>> 16, data, new CallContext(keyA, name, handler), (short)((keyB << 48) >>> 48));
    Method method = ReflectionHelper.findMethod(-6485170145652989082L, key);
    Object result;
    try { result = method.invoke(null, args); } catch (InvocationTargetException ex) { throw ex.getTargetException(); }
    // The invoked method must return the CallContext it was given or another CallContext,
    // otherwise this cast throws ClassCastException.
    CallContext ctx = (CallContext) result;
    // The result is read from a field of the returned context, found by key, rather than from the
    // return value itself.
    return (String) ReflectionHelper.findField(-6484953220431543883L, key).get(ctx);
  }

  /**
   * Wraps the handler and the extra handlers array into a ChainHandler with a derived key, runs
   * the reflectively found static method with it, then calls an instance method on the returned
   * ChainHandler with a fourth derived key and returns that method's result.
   */
  public static Object invokeChain(byte[] data, long key, CallbackHandler handler, CallbackHandler... handlers) throws Throwable {
    long keyA = key ^ 0x24ac12fa76c8L;
    long keyB = key ^ 0x747a21bb60abL;
    long keyC = keyB >>> 16;
    // Low 16 bits of keyB; passed as a short so the callee can rebuild keyB by shifting keyC left
    // 16 and OR-ing these bits back in.
    int shortA = (int)((keyB << 48) >>> 48);
    long keyD = key ^ 0x36a694d6bfdeL;
    Object[] args = ReflectionHelper.buildArgs(keyC, data, new ChainHandler(keyA, handlers, handler), (short) shortA);
    Method method = ReflectionHelper.findMethod(-6191555878035083403L, key);
    Object result;
    try { result = method.invoke(null, args); } catch (InvocationTargetException ex) { throw ex.getTargetException(); }
    // The first call must return a ChainHandler; the second call is made on that returned
    // instance, so its state after the walk decides the final result.
    ChainHandler chain = (ChainHandler) result;
    Object[] args2 = ReflectionHelper.buildArgs(keyD);
    Method method1 = ReflectionHelper.findMethod(-6191418777072850242L, key);
    try { return method1.invoke(chain, args2); } catch (InvocationTargetException ex) { throw ex.getTargetException(); }
  }

  public static JsonVisitor parseJson(long key, byte[] data, JsonVisitor visitor, short salt) throws Throwable {
    // Rebuilds the full key from the high part and the 16-bit salt; the shift pair keeps only the
    // salt's low 16 bits unsigned, so salt -1 adds 0xFFFF rather than sign-extending. Example: key
    // 0x12345 and salt 0x6789 give 0x123456789.
    long fullKey = key << 16 | (long) salt << 48 >>> 48;
    long objectKey = fullKey ^ 0x57cdd2f5ea51L;
    // Read once here; the branches below take the walking path only when this is null.
    String[] entries = ConfigHolder.getEntries();
    try {
      JsonParser parser = new JsonFactory().createParser(data);

      // With entries present, no token is read and the parser is just closed.
      if (entries == null) {
        try {
          // An empty input yields no first token, so the walk is skipped and the visitor comes
          // back untouched.
          if (parser.nextToken() != null) {
            // Arguments follow parseObject's (name, key, parser, visitor) order with a null name,
            // since the top-level value has no field name.
            Object[] args = ReflectionHelper.buildArgs(null, objectKey, parser, visitor);
            Method method = ReflectionHelper.findMethod(-3837303279932772021L, fullKey);

            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
          }
        } catch (Throwable t1) {
          // On failure the parser is closed before rethrowing, and an exception from close is
          // attached as suppressed so the original cause stays primary. This close runs only when
          // key is non-negative.
          if (key >= 0L && parser != null) {
            try {
              parser.close();
            } catch (Throwable suppressed) {
              t1.addSuppressed(suppressed);
            }
          }

          throw t1;
        }
      }

      // After a completed walk the parser is closed here.
      if (entries != null || parser != null) {
        parser.close();
      }
    } catch (ParseStopException stop) {
      // a visitor callback rejected the input; the visitor is returned as it is
    }

    return visitor;
  }

  /**
   * Handles a value that must be an object: asks the visitor whether to enter it, walks its fields
   * or skips them, then reports the end. Any other token, or a missing END_OBJECT, goes to the
   * failure call; every throwable leaves through rethrow.
   */
  private static void parseObject(String name, long key, JsonParser parser, JsonVisitor visitor) throws IOException {
    try {
      long beginKey = key ^ 0x4fcf07042f71L;
      long beginKeyHigh = beginKey >>> 16;
      // Each (high, low) pair below splits a derived key into bits 16 and up and its low 16 bits,
      // for a callee that takes a (long, short) pair.
      int beginKeyLow = (int) (beginKey << 48 >>> 48);
      long fieldsKey = key ^ 0x562b7145b6b6L;
      long fieldsKeyHigh = fieldsKey >>> 16;
      int fieldsKeyLow = (int) (fieldsKey << 48 >>> 48);
      long endKey = key ^ 0x1d7564d9ad39L;
      long failKey = key ^ 0x757979fef42dL;
      long failKeyHigh = failKey >>> 16;
      int failKeyLow = (int) (failKey << 48 >>> 48);
      String[] entries = ConfigHolder.getEntries();
      JsonToken token = parser.currentToken();

      if (entries == null && token == JsonToken.START_OBJECT) {
        Object[] args = ReflectionHelper.buildArgs(beginKeyHigh, (short) beginKeyLow, name);
        Method method = ReflectionHelper.findMethod(2373234599144846526L, key);

        boolean condition;
        try {
          // The visitor's begin callback gets the split key and the field name, null at top level,
          // and its boolean answer decides whether the object's fields are walked.
          condition = (Boolean) method.invoke(visitor, args);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }

        if (condition) {
          // Advances from START_OBJECT to the first FIELD_NAME or to END_OBJECT before the field
          // loop starts, as the loop expects to sit on one of those.
          parser.nextToken();
          // Same (long, short, parser, visitor) layout as parseContainer, which walks fields until
          // the closing token.
          Object[] fieldArgs = ReflectionHelper.buildArgs(fieldsKeyHigh, (short) fieldsKeyLow, parser, visitor);
          Method fieldsMethod = ReflectionHelper.findMethod(2373143484936079966L, key);

          try {
            fieldsMethod.invoke(null, fieldArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        } else {
          // skipChildren leaves the parser on the matching END_OBJECT, so the end callback below
          // still runs for a skipped object.
          parser.skipChildren();
        }

        token = parser.currentToken();
        if (token == JsonToken.END_OBJECT) {
          Object[] endArgs = ReflectionHelper.buildArgs(name, endKey);
          Method endMethod = ReflectionHelper.findMethod(2373360875244326796L, key);

          boolean accepted;
          try {
            accepted = (Boolean) endMethod.invoke(visitor, endArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }

          if (!accepted) {
            // A false answer from the end callback aborts the whole walk; parseJson catches this
            // and returns the visitor.
            throw new ParseStopException();
          }
          // Steps past END_OBJECT so the caller sees the next sibling token, which the loops in
          // parseContainer and parseArray need in order to make progress.
          parser.nextToken();
          return;
        }
      }

      // Reached for any token other than START_OBJECT, for an object not closed by END_OBJECT, or
      // when entries is non-null; the layout matches failUnexpectedToken's (long, JsonToken,
      // short).
      Object[] failArgs = ReflectionHelper.buildArgs(failKeyHigh, token, (short) failKeyLow);
      Method failMethod = ReflectionHelper.findMethod(2373323355031463090L, key);

      try {
        failMethod.invoke(null, failArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Walks FIELD_NAME entries inside an object: each name is read, the parser is moved to its value
   * and the value is handed on with that name. The loop ends on the closing token and sends any
   * other token to the failure call.
   */
  private static void parseContainer(long key, short salt, JsonParser parser, JsonVisitor visitor) throws IOException {
    try {
      // Same key rebuild as in parseJson: high part shifted up 16 bits, salt's low 16 bits OR-ed
      // in.
      long fullKey = key << 16 | (long) salt << 48 >>> 48;
      long valueKey = fullKey ^ 0x8c4c01699c9L;
      long failKey = fullKey ^ 0x235208bb429bL;
      long failKeyHigh = failKey >>> 16;
      int failKeyLow = (int) (failKey << 48 >>> 48);
      String[] entries = ConfigHolder.getEntries();

      do {
        JsonToken token = parser.currentToken();

        if (token == JsonToken.FIELD_NAME) {
          String currentName = parser.getCurrentName();
          // Moves from the field name to its value so the value handler starts on the value's
          // first token.
          parser.nextToken();
          // Layout matches parseScalar's (key, name, parser, visitor), which advances past the
          // whole value before returning.
          Object[] args = ReflectionHelper.buildArgs(valueKey, currentName, parser, visitor);
          Method method = ReflectionHelper.findMethod(-7612703747723937854L, fullKey);

          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }

          if (key >= 0L && entries != null) {
            return;
          }
          // In a do-while, continue jumps to the loop condition, so with entries null the next
          // token is checked.
          continue;
        }

        // With a positive key, either closing token ends the loop; otherwise only END_OBJECT does.
        // Either way the closing token is left current for the caller to check.
        if (key > 0L && entries == null) {
          if (token == JsonToken.END_OBJECT || token == JsonToken.END_ARRAY) {
            return;
          }
        } else if (token == JsonToken.END_OBJECT && entries == null) {
          return;
        }

        // Any token that is neither a field name nor an accepted closing token, including null at
        // end of input, reaches the failure call.
        Object[] failArgs = ReflectionHelper.buildArgs(failKeyHigh, token, (short) failKeyLow);
        Method failMethod = ReflectionHelper.findMethod(-7612795107316837884L, fullKey);

        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      } while (entries == null);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Dispatches one value by its current token: scalars go straight to the visitor, objects and
   * arrays to their own walkers, and anything else to an error built from a decoded message plus
   * the token's name.
   */
  private static void parseScalar(long key, String name, JsonParser parser, JsonVisitor visitor) throws IOException {
    try {
      long scalarKey = key ^ 0x6f2432ba2c6eL;
      long scalarKeyHigh = scalarKey >>> 16;
      int scalarKeyLow = (int) (scalarKey << 48 >>> 48);
      long objectKey = key ^ 0x5eefb1532f7fL;
      long arrayKey = key ^ 0x2091c8e993ccL;
      long arrayKeyHigh = arrayKey >>> 16;
      int arrayKeyLow = (int) (arrayKey << 48 >>> 48);
      String[] entries = ConfigHolder.getEntries();
      JsonToken token = parser.currentToken();

      // isScalarValue covers strings, numbers, booleans and null, whose text is passed as one
      // string.
      if (entries == null && token.isScalarValue()) {
        Object[] args = ReflectionHelper.buildArgs(name, scalarKeyHigh, (short) scalarKeyLow, parser.getText());
        Method method = ReflectionHelper.findMethod(1121751090704243441L, key);

        boolean condition;
        try {
          // The scalar callback receives the field name, the split key and the token text; false
          // aborts the walk.
          condition = (Boolean) method.invoke(visitor, args);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }

        if (!condition) {
          throw new ParseStopException();
        }
        // Moves past the scalar so the enclosing loop sees the next token.
        parser.nextToken();
        return;
      }

      // expected becomes START_ARRAY only when key is positive and entries is null; in every other
      // case it stays START_OBJECT.
      JsonToken expected = JsonToken.START_OBJECT;
      if (key > 0L && entries == null) {
        if (token == JsonToken.START_OBJECT) {
          // Layout matches parseObject's (name, key, parser, visitor), passing the field name
          // through to the object's callbacks.
          Object[] args = ReflectionHelper.buildArgs(name, objectKey, parser, visitor);
          Method method = ReflectionHelper.findMethod(1121715015591441509L, key);

          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
          return;
        }
        expected = JsonToken.START_ARRAY;
      }

      if (token == expected) {
        // Layout matches parseArray's (long, name, short, parser, visitor); the key is split and
        // parseArray rejoins it.
        Object[] args = ReflectionHelper.buildArgs(arrayKeyHigh, name, (short) arrayKeyLow, parser, visitor);
        Method method = ReflectionHelper.findMethod(1121824102286405569L, key);

        try {
          method.invoke(null, args);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }

        // With entries non-null, control falls through to the error call even after the array
        // call.
        if (entries == null) {
          return;
        }
      }

      String typeName = token.name();
      // The message is a decoded table entry followed by the token's enum name, and the
      // single-String call has the layout of throwError.
      Object[] args = ReflectionHelper.buildArgs(decodeString(147453750 + 348, -147453750 - -27690, (int) key) + typeName);
      Method method = ReflectionHelper.findMethod(1121909356484868420L, key);

      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Walks an array: asks the visitor whether to enter it, dispatches each element until END_ARRAY
   * or skips them, then reports the end, with any other token sent to the failure call.
   */
  private static void parseArray(long key, String name, short salt, JsonParser parser, JsonVisitor visitor) throws IOException {
    try {
      long fullKey = key << 16 | (long) salt << 48 >>> 48;
      long beginKey = fullKey ^ 0x4074858297c5L;
      // Derived with the same constant that parseScalar uses for its array key.
      long elementKey = fullKey ^ 0x2091c8e993ccL;
      long endKey = fullKey ^ 0x79092408d7a4L;
      long failKey = fullKey ^ 0xb070044489eL;
      long failKeyHigh = failKey >>> 16;
      int failKeyLow = (int) (failKey << 48 >>> 48);
      String[] entries = ConfigHolder.getEntries();
      JsonToken token = parser.currentToken();

      if (entries == null && token == JsonToken.START_ARRAY) {
        Object[] args = ReflectionHelper.buildArgs(beginKey, name);
        Method method = ReflectionHelper.findMethod(-7178897873690398386L, fullKey);

        boolean condition;
        try {
          condition = (Boolean) method.invoke(visitor, args);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }

        if (condition) {
          // Steps from START_ARRAY onto the first element or straight onto END_ARRAY for an empty
          // array, which skips the loop.
          parser.nextToken();
          // Ends only when an element call leaves the parser on END_ARRAY, so each element call
          // must advance past its whole value; parseScalar and parseObject both end with nextToken
          // for that reason.
          while (parser.currentToken() != JsonToken.END_ARRAY) {
            // Elements are passed with a null name, in parseScalar's (key, name, parser, visitor)
            // layout.
            Object[] elementArgs = ReflectionHelper.buildArgs(elementKey, null, parser, visitor);
            Method elementMethod = ReflectionHelper.findMethod(-7178995008259867193L, fullKey);

            try {
              elementMethod.invoke(null, elementArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
          }
        } else {
          // Leaves the parser on the matching END_ARRAY so the end callback still runs when the
          // contents are skipped.
          parser.skipChildren();
        }

        token = parser.currentToken();
        if (token == JsonToken.END_ARRAY) {
          Object[] endArgs = ReflectionHelper.buildArgs(endKey, name);
          Method endMethod = ReflectionHelper.findMethod(-7178820250997600112L, fullKey);

          boolean accepted;
          try {
            accepted = (Boolean) endMethod.invoke(visitor, endArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }

          if (!accepted) {
            // A false answer from the end callback aborts the walk, as in parseObject.
            throw new ParseStopException();
          }
          // Steps past END_ARRAY so the enclosing loop continues with the next token.
          parser.nextToken();
          return;
        }
      }

      Object[] failArgs = ReflectionHelper.buildArgs(failKeyHigh, token, (short) failKeyLow);
      Method failMethod = ReflectionHelper.findMethod(-7179648776637556735L, fullKey);

      try {
        failMethod.invoke(null, failArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds the failure message from a decoded table entry and the token's enum name and passes it
   * to a single-String method found by the rebuilt key.
   */
  private static void failUnexpectedToken(long key, JsonToken token, short salt) throws IOException {
    try {
      // Rebuilds the full key from the high part and salt so the string lookup and the method
      // lookup both see the caller's original derived key.
      long fullKey = key << 16 | (long) salt << 48 >>> 48;
      String typeName = token.name();
      Object[] args = ReflectionHelper.buildArgs(decodeString(-1067171940 - 7131, 1067171940 + 2935, (int) fullKey) + typeName);
      Method method = ReflectionHelper.findMethod(-3115372689962147306L, fullKey);

      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Ends a parse with a DispatchException carrying the message; the failure and unexpected-token
   * paths pass a single String in this method's layout.
   */
  private static void throwError(String message) throws IOException {
    throw new DispatchException(message);
  }

  // Decodes and caches an entry of the string table; each character's key depends on the previous result.
  private static String decodeString(int index, int mask, int key) {
    // The slot is the low 16 bits of index XOR key XOR a constant, so the same index decodes to a
    // different slot under a different key; it must land inside the two-entry cache.
    int slot = (index ^ key ^ 0xfffff347) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] data = ENCODED_STRINGS[slot].toCharArray();
      // The first packed character's low byte selects a table value that is subtracted from both
      // running keys below; 255 falls to the default of 0.
      int tableIndex = data[0] & 255;
      int shift;
      switch (tableIndex) {
        case 0 -> shift = 39;
        case 1 -> shift = 105;
        case 2 -> shift = 54;
        case 3 -> shift = 18;
        case 4 -> shift = 166;
        case 5 -> shift = 96;
        case 6 -> shift = 137;
        case 7 -> shift = 208;
        case 8 -> shift = 171;
        case 9 -> shift = 151;
        case 10 -> shift = 218;
        case 11 -> shift = 222;
        case 12 -> shift = 14;
        case 13 -> shift = 25;
        case 14 -> shift = 186;
        case 15 -> shift = 24;
        case 16 -> shift = 143;
        case 17 -> shift = 135;
        case 18 -> shift = 170;
        case 19 -> shift = 11;
        case 20 -> shift = 239;
        case 21 -> shift = 83;
        case 22 -> shift = 1;
        case 23 -> shift = 69;
        case 24 -> shift = 211;
        case 25 -> shift = 136;
        case 26 -> shift = 212;
        case 27 -> shift = 193;
        case 28 -> shift = 250;
        case 29 -> shift = 106;
        case 30 -> shift = 235;
        case 31 -> shift = 230;
        case 32 -> shift = 81;
        case 33 -> shift = 5;
        case 34 -> shift = 99;
        case 35 -> shift = 92;
        case 36 -> shift = 130;
        case 37 -> shift = 187;
        case 38 -> shift = 249;
        case 39 -> shift = 79;
        case 40 -> shift = 163;
        case 41 -> shift = 173;
        case 42 -> shift = 76;
        case 43 -> shift = 4;
        case 44 -> shift = 6;
        case 45 -> shift = 207;
        case 46 -> shift = 44;
        case 47 -> shift = 117;
        case 48 -> shift = 150;
        case 49 -> shift = 13;
        case 50 -> shift = 225;
        case 51 -> shift = 168;
        case 52 -> shift = 147;
        case 53 -> shift = 77;
        case 54 -> shift = 36;
        case 55 -> shift = 27;
        case 56 -> shift = 47;
        case 57 -> shift = 198;
        case 58 -> shift = 80;
        case 59 -> shift = 78;
        case 60 -> shift = 241;
        case 61 -> shift = 45;
        case 62 -> shift = 217;
        case 63 -> shift = 97;
        case 64 -> shift = 157;
        case 65 -> shift = 160;
        case 66 -> shift = 167;
        case 67 -> shift = 229;
        case 68 -> shift = 34;
        case 69 -> shift = 88;
        case 70 -> shift = 192;
        case 71 -> shift = 125;
        case 72 -> shift = 199;
        case 73 -> shift = 9;
        case 74 -> shift = 226;
        case 75 -> shift = 26;
        case 76 -> shift = 115;
        case 77 -> shift = 248;
        case 78 -> shift = 176;
        case 79 -> shift = 64;
        case 80 -> shift = 94;
        case 81 -> shift = 196;
        case 82 -> shift = 255;
        case 83 -> shift = 227;
        case 84 -> shift = 238;
        case 85 -> shift = 72;
        case 86 -> shift = 119;
        case 87 -> shift = 110;
        case 88 -> shift = 142;
        case 89 -> shift = 48;
        case 90 -> shift = 190;
        case 91 -> shift = 120;
        case 92 -> shift = 21;
        case 93 -> shift = 220;
        case 94 -> shift = 219;
        case 95 -> shift = 113;
        case 96 -> shift = 148;
        case 97 -> shift = 202;
        case 98 -> shift = 108;
        case 99 -> shift = 182;
        case 100 -> shift = 213;
        case 101 -> shift = 154;
        case 102 -> shift = 233;
        case 103 -> shift = 111;
        case 104 -> shift = 114;
        case 105 -> shift = 128;
        case 106 -> shift = 175;
        case 107 -> shift = 107;
        case 108 -> shift = 162;
        case 109 -> shift = 103;
        case 110 -> shift = 247;
        case 111 -> shift = 141;
        case 112 -> shift = 172;
        case 113 -> shift = 7;
        case 114 -> shift = 131;
        case 115 -> shift = 189;
        case 116 -> shift = 66;
        case 117 -> shift = 237;
        case 118 -> shift = 59;
        case 119 -> shift = 98;
        case 120 -> shift = 60;
        case 121 -> shift = 200;
        case 122 -> shift = 68;
        case 123 -> shift = 15;
        case 124 -> shift = 169;
        case 125 -> shift = 124;
        case 126 -> shift = 174;
        case 127 -> shift = 153;
        case 128 -> shift = 118;
        case 129 -> shift = 102;
        case 130 -> shift = 49;
        case 131 -> shift = 104;
        case 132 -> shift = 224;
        case 133 -> shift = 63;
        case 134 -> shift = 183;
        case 135 -> shift = 109;
        case 136 -> shift = 100;
        case 137 -> shift = 95;
        case 138 -> shift = 178;
        case 139 -> shift = 31;
        case 140 -> shift = 244;
        case 141 -> shift = 17;
        case 142 -> shift = 254;
        case 143 -> shift = 231;
        case 144 -> shift = 242;
        case 145 -> shift = 101;
        case 146 -> shift = 140;
        case 147 -> shift = 33;
        case 148 -> shift = 161;
        case 149 -> shift = 86;
        case 150 -> shift = 243;
        case 151 -> shift = 57;
        case 152 -> shift = 214;
        case 153 -> shift = 129;
        case 154 -> shift = 112;
        case 155 -> shift = 116;
        case 156 -> shift = 221;
        case 157 -> shift = 206;
        case 158 -> shift = 40;
        case 159 -> shift = 70;
        case 160 -> shift = 236;
        case 161 -> shift = 43;
        case 162 -> shift = 30;
        case 163 -> shift = 82;
        case 164 -> shift = 58;
        case 165 -> shift = 74;
        case 166 -> shift = 253;
        case 167 -> shift = 210;
        case 168 -> shift = 197;
        case 169 -> shift = 12;
        case 170 -> shift = 35;
        case 171 -> shift = 127;
        case 172 -> shift = 185;
        case 173 -> shift = 205;
        case 174 -> shift = 89;
        case 175 -> shift = 177;
        case 176 -> shift = 195;
        case 177 -> shift = 50;
        case 178 -> shift = 55;
        case 179 -> shift = 191;
        case 180 -> shift = 85;
        case 181 -> shift = 234;
        case 182 -> shift = 181;
        case 183 -> shift = 56;
        case 184 -> shift = 28;
        case 185 -> shift = 184;
        case 186 -> shift = 16;
        case 187 -> shift = 62;
        case 188 -> shift = 215;
        case 189 -> shift = 216;
        case 190 -> shift = 37;
        case 191 -> shift = 180;
        case 192 -> shift = 165;
        case 193 -> shift = 159;
        case 194 -> shift = 232;
        case 195 -> shift = 46;
        case 196 -> shift = 252;
        case 197 -> shift = 52;
        case 198 -> shift = 149;
        case 199 -> shift = 38;
        case 200 -> shift = 158;
        case 201 -> shift = 228;
        case 202 -> shift = 32;
        case 203 -> shift = 122;
        case 204 -> shift = 90;
        case 205 -> shift = 155;
        case 206 -> shift = 42;
        case 207 -> shift = 121;
        case 208 -> shift = 223;
        case 209 -> shift = 138;
        case 210 -> shift = 10;
        case 211 -> shift = 51;
        case 212 -> shift = 251;
        case 213 -> shift = 146;
        case 214 -> shift = 3;
        case 215 -> shift = 75;
        case 216 -> shift = 8;
        case 217 -> shift = 2;
        case 218 -> shift = 164;
        case 219 -> shift = 145;
        case 220 -> shift = 84;
        case 221 -> shift = 20;
        case 222 -> shift = 41;
        case 223 -> shift = 144;
        case 224 -> shift = 23;
        case 225 -> shift = 123;
        case 226 -> shift = 179;
        case 227 -> shift = 65;
        case 228 -> shift = 29;
        case 229 -> shift = 67;
        case 230 -> shift = 201;
        case 231 -> shift = 19;
        case 232 -> shift = 61;
        case 233 -> shift = 194;
        case 234 -> shift = 93;
        case 235 -> shift = 73;
        case 236 -> shift = 246;
        case 237 -> shift = 156;
        case 238 -> shift = 240;
        case 239 -> shift = 22;
        case 240 -> shift = 53;
        case 241 -> shift = 132;
        case 242 -> shift = 91;
        case 243 -> shift = 87;
        case 244 -> shift = 203;
        case 245 -> shift = 152;
        case 246 -> shift = 188;
        case 247 -> shift = 133;
        case 248 -> shift = 209;
        case 249 -> shift = 204;
        case 250 -> shift = 139;
        case 251 -> shift = 134;
        case 252 -> shift = 126;
        case 253 -> shift = 245;
        case 254 -> shift = 71;
        default -> shift = 0;
      }

      // Both running keys come from mask XOR key: the even-position key from the low byte and the
      // odd-position key from the second byte, each minus the table value.
      int mixed = mask ^ key;
      int evenKey = (mixed & 255) - shift;
      // Wraps a negative difference back into 0..255; a low byte of 10 minus 30 gives -20, which
      // becomes 236.
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((mixed & '\uffff') >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int i = 0; i < data.length; ++i) {
        if (i % 2 == 0) {
          data[i] = (char)(data[i] ^ evenKey);
          // After each character, its key is rotated right by 3 within 8 bits and XOR-ed with the
          // decoded character, so each character's key depends on the one before. For 0x81 the
          // rotation gives 0x10 OR 0x20 = 0x30.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[i]) & 255;
        } else {
          data[i] = (char)(data[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[i]) & 255;
        }
      }

      // Cached and interned so later calls with the same slot skip decoding and share one
      // instance.
      DECODED_STRINGS[slot] = (new String(data)).intern();
    }

    return DECODED_STRINGS[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
