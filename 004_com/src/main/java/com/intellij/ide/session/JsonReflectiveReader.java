/*
 * Reads a JSON byte payload as a stream and reports its structure to a Listener, one callback per
 * object, array, field and scalar value. parseJson opens a Jackson parser, moves it to the first
 * token and passes it on. Each later step is found through ReflectionBridge.resolveMethod and
 * invoked by reflection rather than called directly. The object, field, value and array handlers
 * pack their arguments in each other's parameter order, which gives a recursive descent over
 * nested objects and arrays. A long key is threaded through every step and changed by XOR at each
 * hop. A listener answer of false throws DialogCloseListener, which parseJson catches, so reading
 * stops early without an error.
 */
package com.intellij.ide.session;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Stateless holder of static entry points; its only shared state is the two string arrays below,
 * filled when the class loads and then on demand.
 */
@ApiStatus.Internal
public final class JsonReflectiveReader {

  /**
   * Strings produced by the static initializer, one per packed chunk. unwrapName transforms them
   * again before they are used.
   */
  private static final String[] stringTable;
  /**
   * Lazily filled results of unwrapName, indexed the same way as stringTable; a null slot means
   * that entry has not yet been computed.
   */
  private static final String[] stringCache;

  // Packed string table, decoded chunk by chunk once at class load.
  static {
    // Room for two strings only, so the packed text must split into at most two chunks or the
    // store below throws ArrayIndexOutOfBoundsException.
    String[] table = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // Length of the first chunk; each later chunk length is read from the character just before
    // that chunk.
    char chunkLength = '\u0011';
    int offset = -1;
    while (true) {
      // Steps over the length character that sits in front of every chunk; on the first pass it
      // moves offset from -1 to 0.
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the chunk, and each is combined
        // with 125 before use; position 0 uses 125 ^ 20 = 105 and position 1 uses 125 ^ 54 = 75.
        switch (index % 7) {
          case 0:
            mask = 20;
            break;
          case 1:
            mask = 54;
            break;
          case 2:
            mask = 83;
            break;
          case 3:
            mask = 101;
            break;
          case 4:
            mask = 89;
            break;
          case 5:
            mask = 37;
            break;
          default:
            mask = 10;
            break;
        }
        chars[index] = (char) (chars[index] ^ (125 ^ mask));
        index++;
      }
      while (index < chars.length);
      // Interning lets equal strings share one instance with the rest of the JVM.
      table[count++] = new String(chars).intern();
      // Jumps past the chunk just handled; if text remains, the character at the new offset holds
      // the next chunk length and the loop goes on, otherwise the table is complete.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    stringTable = table;
    stringCache = new String[2];
  }

  /**
   * Rebuilds a 64-bit key from a 48-bit high part and a 16-bit tail, then packs the payload and
   * context, a null slot and a further XOR of that key, and calls the static method resolved for
   * it. Exceptions thrown inside the reflective call reach the caller unwrapped.
   */
  public static Object invokeWithPayload(long key, byte[] payload, Context context, char keyTail) throws Throwable {
    // Shifts key up by 16 bits and places the low 16 bits of keyTail beneath it; key 0x1234 with
    // tail 0x0005 gives 0x12340005. The top 16 bits of key are lost.
    long derivedKey = (key << 0x10) | ((((long) keyTail) << 0x30) >>> 0x30);
    Object[] arguments = ReflectionBridge.packArguments(payload, context, null, derivedKey ^ 0x6e3856428f87L);
    Method method =
      ReflectionBridge.resolveMethod(-35095209562839817L, derivedKey);
    try {
      return method.invoke(null, arguments);
    }
    catch (InvocationTargetException err) {
      // Unwraps the exception from the reflective call so callers see the target's own exception
      // type and not InvocationTargetException.
      throw err.getTargetException();
    }
  }

  /**
   * Wraps text and context in a Holder, passes it with the payload to a resolved static method,
   * and then reads one field of the Holder that comes back. That field is cast to String and
   * returned, so a non-String value there fails with ClassCastException.
   */
  public static Object readStringValue(byte[] payload, Context context, String text, long key) throws Throwable {
    // Both the argument list and the Holder receive keys made by XORing the caller's key with
    // different constants, so one key feeds several values.
    Object[] arguments = ReflectionBridge.packArguments(key ^ 0x6f9943cdb784L, payload, new Holder(key ^ 0x1227b9fda5c2L, text, context));
    Method method =
      ReflectionBridge.resolveMethod(8603688354005100941L, key);
    Object result = null;
    try {
      result = method.invoke(null, arguments);
    }
    catch (InvocationTargetException err) {
      throw err.getTargetException();
    }
    Holder holder = (Holder) result;
    // The field is located through ReflectionBridge.resolveField using the same key as the method
    // lookup, and is read from the returned Holder instance.
    return (String) ReflectionBridge.resolveField(8603568740361379011L, key).get(holder);
  }

  /**
   * Works in two reflective steps: a static call builds an Invocation from the varargs contexts,
   * the single context and a derived key, and then a method resolved for the same key is invoked
   * on that Invocation. Its result is returned.
   */
  public static Object invokeWithVarargs(byte[] payload, long key, Context context, Context... contexts) throws Throwable {
    long invocationKey = key ^ 0x622749ba8b8L;
    long argumentsKey = key ^ 0x19967ad140b4L;
    long callKey = key ^ 0x1a0965d5efb3L;
    // The varargs array goes into the Invocation as it is; an empty varargs call passes an empty
    // array, not null.
    Object[] createArguments = ReflectionBridge.packArguments(argumentsKey, payload, new Invocation(contexts, context, invocationKey));
    Method createMethod =
      ReflectionBridge.resolveMethod(-9199157533149798723L, key);
    Object result = null;
    try {
      result = createMethod.invoke(null, createArguments);
    }
    catch (InvocationTargetException err) {
      throw err.getTargetException();
    }
    // The first call must return an Invocation; any other type fails here with ClassCastException
    // before the second call runs.
    Invocation invocation = (Invocation) result;
    Object[] callArguments = ReflectionBridge.packArguments(callKey);
    Method callMethod =
      ReflectionBridge.resolveMethod(-9198987275796837394L, key);
    try {
      // The Invocation is the receiver here, unlike the static calls above, and its only packed
      // argument is callKey.
      return callMethod.invoke(invocation, callArguments);
    }
    catch (InvocationTargetException err) {
      throw err.getTargetException();
    }
  }

  /**
   * Entry point of the JSON walk. It creates a parser over the whole payload, moves to the first
   * token and hands it on in processObject's argument order. It always returns the listener it was
   * given, whether the walk finished or was stopped early.
   */
  public static Listener parseJson(long key, byte[] payload, Listener listener) throws Throwable {
    // The XOR result is split into a 48-bit high part and a 16-bit tail; the receiving step joins
    // them again with (high << 16) | tail, which gives back exactly derivedKey.
    long derivedKey = key ^ 0x4399de12caa7L;
    long objectKey = derivedKey >>> 0x10;
    int objectKeyTail = (int) ((derivedKey << 0x30) >>> 0x30);
    // The walk runs only when this call returns null.
    String[] flags = SessionBase.fetchStrings();
    try {
      // Jackson's JsonFactory reads the byte array and works out the encoding itself; no token is
      // read until nextToken is called.
      JsonParser parser = new JsonFactory().createParser(payload);
      try {
        // An empty payload makes nextToken return null, so nothing is dispatched and the listener
        // comes back untouched.
        if (flags == null && parser.nextToken() != null) {
          Object[] arguments = ReflectionBridge.packArguments(objectKey, null, (char) objectKeyTail, parser, listener);
          Method method =
            ReflectionBridge.resolveMethod(-4547811007488525310L, key);
          try {
            method.invoke(null, arguments);
          }
          catch (InvocationTargetException err) {
            throw err.getTargetException();
          }
        }
      }
      catch (Throwable failure) {
        // On any failure the parser is closed before the failure is rethrown. A close failure is
        // attached as suppressed so it does not hide the original error.
        if (key > 0 && (flags != null || parser != null)) {
          try {
            parser.close();
          }
          catch (Throwable closeFailure) {
            failure.addSuppressed(closeFailure);
          }
        }
        throw failure;
      }
      // Normal completion closes the parser here, because the failure path above does not run
      // then.
      if (flags != null || parser != null) {
        parser.close();
      }
    }
    catch (DialogCloseListener ignored) {
    }
    // A DialogCloseListener thrown anywhere in the walk, even after the cleanup above, lands in
    // the catch just before this line and ends the walk quietly with this return.
    return listener;
  }

  // The steps below are reached only through ReflectionBridge.resolveMethod.

  private static void processObject(long key, String fieldName, char keyTail, JsonParser parser, Listener listener) throws IOException {
    // Handles one JSON object at the parser's current token. The listener's start answer decides
    // whether the fields are visited or skipped, and its end answer decides whether the walk goes
    // on. Any token other than START_OBJECT is passed to the report step.
    try {
      // Joins the 48-bit key and 16-bit tail back into one key, from which the four step keys
      // below are made by XOR.
      long derivedKey = (key << 0x10) | ((((long) keyTail) << 0x30) >>> 0x30);
      long startKey = derivedKey ^ 0x1323dad74032L;
      long fieldsKey = derivedKey ^ 0x7762a24d01bdL;
      long endKey = derivedKey ^ 0x105bbef38814L;
      long reportKey = derivedKey ^ 0x7b8f9771ddb9L;
      String[] flags = SessionBase.fetchStrings();
      JsonToken token = parser.currentToken();
      // A field name of null means the object is an array element or the top-level value.
      if (flags == null && token == JsonToken.START_OBJECT) {
        Object[] startArguments = ReflectionBridge.packArguments(startKey, fieldName);
        Method startMethod =
          ReflectionBridge.resolveMethod(739338037036180700L, derivedKey);
        boolean started = false;
        try {
          // Calls the listener's start-of-object callback with the field name; the result is
          // unboxed, so a null answer would throw NullPointerException.
          started = (Boolean) startMethod.invoke(listener, startArguments);
        }
        catch (InvocationTargetException err) {
          throw err.getTargetException();
        }
        // On true the parser moves to the first field name or the END_OBJECT, and the fields step
        // runs until it sees END_OBJECT.
        if (started) {
          parser.nextToken();
          Object[] fieldsArguments = ReflectionBridge.packArguments(parser, fieldsKey, listener);
          Method fieldsMethod =
            ReflectionBridge.resolveMethod(739544402795867169L, derivedKey);
          try {
            fieldsMethod.invoke(null, fieldsArguments);
          }
          catch (InvocationTargetException err) {
            throw err.getTargetException();
          }
        } else {
          // On false Jackson skips the whole object, leaving the current token on its matching
          // END_OBJECT, so the end check below still applies.
          parser.skipChildren();
        }
        // After either branch the current token should be the END_OBJECT of this object.
        token = parser.currentToken();
        // End handling and the mismatch report happen only for a non-negative key; otherwise the
        // method returns with the parser still on the closing token.
        if (key >= 0) {
          if (token == JsonToken.END_OBJECT) {
            Object[] endArguments = ReflectionBridge.packArguments(fieldName, endKey);
            Method endMethod =
              ReflectionBridge.resolveMethod(739438834990868891L, derivedKey);
            boolean ended = false;
            try {
              ended = (Boolean) endMethod.invoke(listener, endArguments);
            }
            catch (InvocationTargetException err) {
              throw err.getTargetException();
            }
            // A false end answer throws DialogCloseListener, which stops the whole walk in
            // parseJson without an error.
            if (!ended) {
              throw new DialogCloseListener();
            }
            // Moves past END_OBJECT so the caller's loop finds the next field or closing token.
            parser.nextToken();
            return;
          }
          // The object did not close where expected, so the token actually found goes to the
          // report step in reportToken's argument order.
          Object[] mismatchArguments = ReflectionBridge.packArguments(reportKey, token);
          Method mismatchMethod =
            ReflectionBridge.resolveMethod(739708736292004976L, derivedKey);
          try {
            mismatchMethod.invoke(null, mismatchArguments);
          }
          catch (InvocationTargetException err) {
            throw err.getTargetException();
          }
        }
        return;
      }
      // Reached when the current token is not START_OBJECT or the run condition fails; the token
      // found is reported.
      Object[] reportArguments = ReflectionBridge.packArguments(reportKey, token);
      Method reportMethod =
        ReflectionBridge.resolveMethod(739708736292004976L, derivedKey);
      try {
        reportMethod.invoke(null, reportArguments);
      }
      catch (InvocationTargetException err) {
        throw err.getTargetException();
      }
    }
    catch (Throwable thrown) {
      // Rethrows any Throwable, checked or not, without wrapping it, even though the signature
      // declares only IOException.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Loops over the fields of an object whose opening token has already been consumed. For each
   * FIELD_NAME it reads the name, moves to the value and hands both to the value step. It stops at
   * END_OBJECT, and also at END_ARRAY when key is positive.
   */
  private static void processFields(JsonParser parser, long key, Listener listener) throws IOException {
    try {
      // The XOR result is split into high part and tail the same way as in parseJson, so the value
      // step can join them back.
      long valueKeySource = key ^ 0x67dde8f913fdL;
      long valueKey = valueKeySource >>> 0x10;
      int valueKeyTail = (int) ((valueKeySource << 0x30) >>> 0x30);
      long reportKey = key ^ 0xced353cdc04L;
      String[] flags = SessionBase.fetchStrings();
      // The loop moves forward only through the value step, which must leave the parser past the
      // value; a reported token leaves the parser where it was.
      do {
        JsonToken token = parser.currentToken();
        if (token == JsonToken.FIELD_NAME) {
          // The name must be read before nextToken, because afterwards the current token is the
          // value.
          String currentName = parser.getCurrentName();
          parser.nextToken();
          Object[] valueArguments = ReflectionBridge.packArguments(currentName, valueKey, (char) valueKeyTail, parser, listener);
          Method valueMethod =
            ReflectionBridge.resolveMethod(864359600398708223L, key);
          try {
            valueMethod.invoke(null, valueArguments);
          }
          catch (InvocationTargetException err) {
            throw err.getTargetException();
          }
        } else {
          // END_OBJECT ends this step; the caller checks it again and consumes it.
          if (token == JsonToken.END_OBJECT && flags == null) {
            return;
          }
          if (key > 0 && flags == null && token == JsonToken.END_ARRAY) {
            return;
          }
          // Any token other than a field name or an accepted closing token is reported, for
          // example a scalar where a field name was expected.
          Object[] reportArguments = ReflectionBridge.packArguments(reportKey, token);
          Method reportMethod =
            ReflectionBridge.resolveMethod(864284650833257933L, key);
          try {
            reportMethod.invoke(null, reportArguments);
          }
          catch (InvocationTargetException err) {
            throw err.getTargetException();
          }
        }
      }
      while (flags == null);
    }
    catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Dispatches one value by its token type: scalars go straight to the listener, START_OBJECT goes
   * to the object step and START_ARRAY goes to the array step. Any other token builds a message
   * and goes to the fail step. fieldName is null when the value is an array element.
   */
  private static void processValue(String fieldName, long key, char keyTail, JsonParser parser, Listener listener) throws IOException {
    try {
      // Joins key and tail into one key; the scalar and object keys are then split again for the
      // next step, while the array key is passed whole.
      long derivedKey = (key << 0x10) | ((((long) keyTail) << 0x30) >>> 0x30);
      long scalarKeySource = derivedKey ^ 0x7b4ad1d11804L;
      long scalarKey = scalarKeySource >>> 0x10;
      int scalarKeyTail = (int) ((scalarKeySource << 0x30) >>> 0x30);
      long objectKeySource = derivedKey ^ 0x10bf4ab41240L;
      long objectKey = objectKeySource >>> 0x10;
      int objectKeyTail = (int) ((objectKeySource << 0x30) >>> 0x30);
      long arrayKey = derivedKey ^ 0x8554f867837L;
      String[] flags = SessionBase.fetchStrings();
      JsonToken token = parser.currentToken();
      JsonToken expected = JsonToken.START_OBJECT;
      if (flags == null) {
        // Scalars cover strings, numbers, booleans and null; getText gives their text form, for
        // example "null" for a JSON null.
        if (token.isScalarValue()) {
          // The value callback is resolved on the listener and takes the field name, the text and
          // a split key.
          Object[] scalarArguments = ReflectionBridge.packArguments(fieldName, parser.getText(), scalarKey, (char) scalarKeyTail);
          Method scalarMethod =
            ReflectionBridge.resolveMethod(1730065829558972525L, derivedKey);
          boolean accepted = false;
          try {
            accepted = (Boolean) scalarMethod.invoke(listener, scalarArguments);
          }
          catch (InvocationTargetException err) {
            throw err.getTargetException();
          }
          // A false answer stops the whole walk through DialogCloseListener.
          if (!accepted) {
            throw new DialogCloseListener();
          }
          // Moves past the scalar so the caller sees the next field name or closing token.
          parser.nextToken();
          return;
        }
        // Objects are handed on whole; the object step itself consumes the closing token, so
        // nothing is advanced here.
        if (token == expected) {
          Object[] objectArguments = ReflectionBridge.packArguments(objectKey, fieldName, (char) objectKeyTail, parser, listener);
          Method objectMethod =
            ReflectionBridge.resolveMethod(1730999490299438309L, derivedKey);
          try {
            objectMethod.invoke(null, objectArguments);
          }
          catch (InvocationTargetException err) {
            throw err.getTargetException();
          }
          return;
        }
        // A char cannot be negative, so this returns only when keyTail is zero, and then arrays
        // are not handled.
        if (keyTail <= '\0') {
          return;
        }
        expected = JsonToken.START_ARRAY;
      }
      // Only START_ARRAY can match here, since expected is set to it just above; after the array
      // step returns, this method returns as well.
      if (token == expected) {
        Object[] arrayArguments = ReflectionBridge.packArguments(fieldName, parser, listener, arrayKey);
        Method arrayMethod =
          ReflectionBridge.resolveMethod(1729963379458775149L, derivedKey);
        try {
          arrayMethod.invoke(null, arrayArguments);
        }
        catch (InvocationTargetException err) {
          throw err.getTargetException();
        }
        if (flags == null) {
          return;
        }
      }
      String tokenName = token.name();
      // The message is a string from unwrapName followed by the token's enum name, such as
      // END_ARRAY; the low 32 bits of the key pick and transform the string.
      Object[] failArguments = ReflectionBridge.packArguments(unwrapName(992881792, -992896482, (int) derivedKey) + tokenName);
      Method failMethod =
        ReflectionBridge.resolveMethod(1730195305353450761L, derivedKey);
      try {
        failMethod.invoke(null, failArguments);
      }
      catch (InvocationTargetException err) {
        throw err.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Handles one JSON array at the current token, asking the listener to start it, sending each
   * element through the value step with a null field name, and asking it to end it. The structure
   * mirrors processObject, including the stop on a false end answer.
   */
  private static void processArray(String fieldName, JsonParser parser, Listener listener, long key) throws IOException {
    try {
      long startKey = key ^ 0x4e4f7430d60dL;
      // processValue passes derivedKey ^ 0x8554f867837L as key, and this XOR with the same
      // constant gives that derivedKey back. It is split into high part and tail, and the element
      // step joins them again, so each element is read with the same key as the array's own value
      // step.
      long elementKeySource = key ^ 0x8554f867837L;
      long elementKey = elementKeySource >>> 0x10;
      int elementKeyTail = (int) ((elementKeySource << 0x30) >>> 0x30);
      long endKey = key ^ 0x8d6022075f1L;
      long reportKey = key ^ 0x63659243b7ceL;
      String[] flags = SessionBase.fetchStrings();
      JsonToken token = parser.currentToken();
      // The run condition and START_ARRAY must both hold; otherwise the token is reported below.
      if (flags == null && token == JsonToken.START_ARRAY) {
        Object[] startArguments = ReflectionBridge.packArguments(fieldName, startKey);
        Method startMethod =
          ReflectionBridge.resolveMethod(6933130184994126534L, key);
        boolean started = false;
        try {
          started = (Boolean) startMethod.invoke(listener, startArguments);
        }
        catch (InvocationTargetException err) {
          throw err.getTargetException();
        }
        if (started) {
          parser.nextToken();
          // Each element step must move the parser past its element; an empty array goes straight
          // to END_ARRAY and calls no element step.
          while (parser.currentToken() != JsonToken.END_ARRAY) {
            // The null first argument becomes the field name in processValue, which marks array
            // elements.
            Object[] elementArguments = ReflectionBridge.packArguments(null, elementKey, (char) elementKeyTail, parser, listener);
            Method elementMethod =
              ReflectionBridge.resolveMethod(6932374576672917045L, key);
            try {
              elementMethod.invoke(null, elementArguments);
            }
            catch (InvocationTargetException err) {
              throw err.getTargetException();
            }
          }
        } else {
          // Jackson skips the whole array, leaving the current token on its END_ARRAY.
          parser.skipChildren();
        }
        token = parser.currentToken();
        if (key >= 0) {
          if (token == JsonToken.END_ARRAY) {
            Object[] endArguments = ReflectionBridge.packArguments(endKey, fieldName);
            Method endMethod =
              ReflectionBridge.resolveMethod(6933058239074800485L, key);
            boolean ended = false;
            try {
              ended = (Boolean) endMethod.invoke(listener, endArguments);
            }
            catch (InvocationTargetException err) {
              throw err.getTargetException();
            }
            // Like the object case, a false end answer ends the walk through DialogCloseListener.
            if (!ended) {
              throw new DialogCloseListener();
            }
            parser.nextToken();
            return;
          }
          Object[] mismatchArguments = ReflectionBridge.packArguments(reportKey, token);
          Method mismatchMethod =
            ReflectionBridge.resolveMethod(6932413971962154503L, key);
          try {
            mismatchMethod.invoke(null, mismatchArguments);
          }
          catch (InvocationTargetException err) {
            throw err.getTargetException();
          }
        }
        return;
      }
      Object[] reportArguments = ReflectionBridge.packArguments(reportKey, token);
      Method reportMethod =
        ReflectionBridge.resolveMethod(6932413971962154503L, key);
      try {
        reportMethod.invoke(null, reportArguments);
      }
      catch (InvocationTargetException err) {
        throw err.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Builds a message from an unwrapName string followed by the token's enum name, and passes it to
   * the resolved static method in fail's argument order. A null token makes token.name() throw
   * NullPointerException, which is rethrown unchecked.
   */
  private static void reportToken(long key, JsonToken token) throws IOException {
    try {
      String tokenName = token.name();
      Object[] arguments = ReflectionBridge.packArguments(unwrapName(-420748424, 420758426, (int) key) + tokenName);
      Method method =
        ReflectionBridge.resolveMethod(-2883561300923655440L, key);
      try {
        method.invoke(null, arguments);
      }
      catch (InvocationTargetException err) {
        throw err.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Always throws ParseFailure with the given message; it never returns normally.
   */
  private static void fail(String message) throws IOException {
    throw new ParseFailure(message);
  }

  /**
   * Returns one entry of stringTable after a keyed XOR transform, caching the result so each slot
   * is transformed only once. slot and key pick the entry, while seed and key give the two
   * starting masks.
   */
  private static String unwrapName(int slot, int seed, int key) {
    // The index must come out as 0 or 1, since both arrays hold two entries; any other value
    // throws ArrayIndexOutOfBoundsException.
    int currentKey = (slot ^ key ^ 0x30d6) & 0xffff;
    if (stringCache[currentKey] == null) {
      char[] chars = stringTable[currentKey].toCharArray();
      byte xorKey = 0;
      // The low byte of the entry's first character picks a base value from a fixed 256-case
      // table; a first character of 0x0105 uses case 5 because only its low byte is kept.
      switch (chars[0] & 0xFF) {
        case 0:
          xorKey = 32;
          break;
        case 1:
          xorKey = -72;
          break;
        case 2:
          xorKey = -61;
          break;
        case 3:
          xorKey = -123;
          break;
        case 4:
          xorKey = 43;
          break;
        case 5:
          xorKey = 54;
          break;
        case 6:
          xorKey = 91;
          break;
        case 7:
          xorKey = -22;
          break;
        case 8:
          xorKey = 88;
          break;
        case 9:
          xorKey = 22;
          break;
        case 10:
          xorKey = 40;
          break;
        case 11:
          xorKey = 37;
          break;
        case 12:
          xorKey = 83;
          break;
        case 13:
          xorKey = 116;
          break;
        case 14:
          xorKey = 94;
          break;
        case 15:
          xorKey = -99;
          break;
        case 16:
          xorKey = -70;
          break;
        case 17:
          xorKey = -35;
          break;
        case 18:
          xorKey = 1;
          break;
        case 19:
          xorKey = -63;
          break;
        case 20:
          xorKey = -18;
          break;
        case 21:
          xorKey = -7;
          break;
        case 22:
          xorKey = -52;
          break;
        case 23:
          xorKey = 111;
          break;
        case 24:
          xorKey = 13;
          break;
        case 25:
          xorKey = -21;
          break;
        case 26:
          xorKey = 81;
          break;
        case 27:
          xorKey = 18;
          break;
        case 28:
          xorKey = 23;
          break;
        case 29:
          xorKey = -100;
          break;
        case 30:
          xorKey = -54;
          break;
        case 31:
          xorKey = -77;
          break;
        case 32:
          xorKey = 69;
          break;
        case 33:
          xorKey = -105;
          break;
        case 34:
          xorKey = 63;
          break;
        case 35:
          xorKey = -13;
          break;
        case 36:
          xorKey = 79;
          break;
        case 37:
          xorKey = -81;
          break;
        case 38:
          xorKey = 68;
          break;
        case 39:
          xorKey = 4;
          break;
        case 40:
          xorKey = -45;
          break;
        case 41:
          xorKey = 67;
          break;
        case 42:
          xorKey = 97;
          break;
        case 43:
          xorKey = -96;
          break;
        case 44:
          xorKey = -109;
          break;
        case 45:
          xorKey = -43;
          break;
        case 46:
          xorKey = 115;
          break;
        case 47:
          xorKey = 98;
          break;
        case 48:
          xorKey = 85;
          break;
        case 49:
          xorKey = 104;
          break;
        case 50:
          xorKey = -80;
          break;
        case 51:
          xorKey = -126;
          break;
        case 52:
          xorKey = -56;
          break;
        case 53:
          xorKey = -124;
          break;
        case 54:
          xorKey = -64;
          break;
        case 55:
          xorKey = -104;
          break;
        case 56:
          xorKey = -111;
          break;
        case 57:
          xorKey = 74;
          break;
        case 58:
          xorKey = -5;
          break;
        case 59:
          xorKey = -67;
          break;
        case 60:
          xorKey = -29;
          break;
        case 61:
          xorKey = -101;
          break;
        case 62:
          xorKey = 62;
          break;
        case 63:
          xorKey = 122;
          break;
        case 64:
          xorKey = -60;
          break;
        case 65:
          xorKey = 17;
          break;
        case 66:
          xorKey = -116;
          break;
        case 67:
          xorKey = -118;
          break;
        case 68:
          xorKey = -12;
          break;
        case 69:
          xorKey = -93;
          break;
        case 70:
          xorKey = -91;
          break;
        case 71:
          xorKey = 59;
          break;
        case 72:
          xorKey = 120;
          break;
        case 73:
          xorKey = 80;
          break;
        case 74:
          xorKey = -27;
          break;
        case 75:
          xorKey = -10;
          break;
        case 76:
          xorKey = 60;
          break;
        case 77:
          xorKey = -53;
          break;
        case 78:
          xorKey = -75;
          break;
        case 79:
          xorKey = 100;
          break;
        case 80:
          xorKey = 127;
          break;
        case 81:
          xorKey = 61;
          break;
        case 82:
          xorKey = -46;
          break;
        case 83:
          xorKey = -92;
          break;
        case 84:
          xorKey = 113;
          break;
        case 85:
          xorKey = -9;
          break;
        case 86:
          xorKey = -73;
          break;
        case 87:
          xorKey = -4;
          break;
        case 88:
          xorKey = 110;
          break;
        case 89:
          xorKey = 7;
          break;
        case 90:
          xorKey = 39;
          break;
        case 91:
          xorKey = -90;
          break;
        case 92:
          xorKey = -117;
          break;
        case 93:
          xorKey = -25;
          break;
        case 94:
          xorKey = 117;
          break;
        case 95:
          xorKey = 9;
          break;
        case 96:
          xorKey = 95;
          break;
        case 97:
          xorKey = 25;
          break;
        case 98:
          xorKey = 21;
          break;
        case 99:
          xorKey = 35;
          break;
        case 100:
          xorKey = -38;
          break;
        case 101:
          xorKey = -112;
          break;
        case 102:
          xorKey = -48;
          break;
        case 103:
          xorKey = -108;
          break;
        case 104:
          xorKey = -19;
          break;
        case 105:
          xorKey = -26;
          break;
        case 106:
          xorKey = 109;
          break;
        case 107:
          xorKey = 14;
          break;
        case 108:
          xorKey = 28;
          break;
        case 109:
          xorKey = -42;
          break;
        case 110:
          xorKey = -40;
          break;
        case 111:
          xorKey = -14;
          break;
        case 112:
          xorKey = 16;
          break;
        case 113:
          xorKey = 96;
          break;
        case 114:
          xorKey = -119;
          break;
        case 115:
          xorKey = -51;
          break;
        case 116:
          xorKey = -107;
          break;
        case 117:
          xorKey = -50;
          break;
        case 118:
          xorKey = -6;
          break;
        case 119:
          xorKey = -31;
          break;
        case 120:
          xorKey = -49;
          break;
        case 121:
          xorKey = -17;
          break;
        case 122:
          xorKey = -125;
          break;
        case 123:
          xorKey = -121;
          break;
        case 124:
          xorKey = 89;
          break;
        case 125:
          xorKey = 82;
          break;
        case 126:
          xorKey = 31;
          break;
        case 127:
          xorKey = -102;
          break;
        case 128:
          xorKey = 41;
          break;
        case 129:
          xorKey = 70;
          break;
        case 130:
          xorKey = -97;
          break;
        case 131:
          xorKey = 103;
          break;
        case 132:
          xorKey = 77;
          break;
        case 133:
          xorKey = 0;
          break;
        case 134:
          xorKey = 105;
          break;
        case 135:
          xorKey = -1;
          break;
        case 136:
          xorKey = 66;
          break;
        case 137:
          xorKey = -88;
          break;
        case 138:
          xorKey = 78;
          break;
        case 139:
          xorKey = 12;
          break;
        case 140:
          xorKey = -47;
          break;
        case 141:
          xorKey = 58;
          break;
        case 142:
          xorKey = -59;
          break;
        case 143:
          xorKey = -115;
          break;
        case 144:
          xorKey = 53;
          break;
        case 145:
          xorKey = 118;
          break;
        case 146:
          xorKey = -127;
          break;
        case 147:
          xorKey = 87;
          break;
        case 148:
          xorKey = 57;
          break;
        case 149:
          xorKey = 126;
          break;
        case 150:
          xorKey = -83;
          break;
        case 151:
          xorKey = 20;
          break;
        case 152:
          xorKey = -79;
          break;
        case 153:
          xorKey = -15;
          break;
        case 154:
          xorKey = 65;
          break;
        case 155:
          xorKey = -62;
          break;
        case 156:
          xorKey = 72;
          break;
        case 157:
          xorKey = -114;
          break;
        case 158:
          xorKey = 48;
          break;
        case 159:
          xorKey = -65;
          break;
        case 160:
          xorKey = 46;
          break;
        case 161:
          xorKey = -71;
          break;
        case 162:
          xorKey = 34;
          break;
        case 163:
          xorKey = -33;
          break;
        case 164:
          xorKey = -128;
          break;
        case 165:
          xorKey = 30;
          break;
        case 166:
          xorKey = 51;
          break;
        case 167:
          xorKey = 92;
          break;
        case 168:
          xorKey = 27;
          break;
        case 169:
          xorKey = -32;
          break;
        case 170:
          xorKey = 44;
          break;
        case 171:
          xorKey = -74;
          break;
        case 172:
          xorKey = 38;
          break;
        case 173:
          xorKey = 29;
          break;
        case 174:
          xorKey = -66;
          break;
        case 175:
          xorKey = -89;
          break;
        case 176:
          xorKey = 112;
          break;
        case 177:
          xorKey = 107;
          break;
        case 178:
          xorKey = 42;
          break;
        case 179:
          xorKey = 114;
          break;
        case 180:
          xorKey = -37;
          break;
        case 181:
          xorKey = 76;
          break;
        case 182:
          xorKey = 86;
          break;
        case 183:
          xorKey = 90;
          break;
        case 184:
          xorKey = 123;
          break;
        case 185:
          xorKey = -55;
          break;
        case 186:
          xorKey = -3;
          break;
        case 187:
          xorKey = -87;
          break;
        case 188:
          xorKey = -84;
          break;
        case 189:
          xorKey = 49;
          break;
        case 190:
          xorKey = 56;
          break;
        case 191:
          xorKey = -30;
          break;
        case 192:
          xorKey = -11;
          break;
        case 193:
          xorKey = -69;
          break;
        case 194:
          xorKey = 8;
          break;
        case 195:
          xorKey = -28;
          break;
        case 196:
          xorKey = -34;
          break;
        case 197:
          xorKey = -76;
          break;
        case 198:
          xorKey = -8;
          break;
        case 199:
          xorKey = -120;
          break;
        case 200:
          xorKey = 71;
          break;
        case 201:
          xorKey = -78;
          break;
        case 202:
          xorKey = 19;
          break;
        case 203:
          xorKey = -23;
          break;
        case 204:
          xorKey = 6;
          break;
        case 205:
          xorKey = -106;
          break;
        case 206:
          xorKey = 2;
          break;
        case 207:
          xorKey = 124;
          break;
        case 208:
          xorKey = -2;
          break;
        case 209:
          xorKey = 73;
          break;
        case 210:
          xorKey = 36;
          break;
        case 211:
          xorKey = -68;
          break;
        case 212:
          xorKey = -36;
          break;
        case 213:
          xorKey = -95;
          break;
        case 214:
          xorKey = 15;
          break;
        case 215:
          xorKey = -85;
          break;
        case 216:
          xorKey = 121;
          break;
        case 217:
          xorKey = 108;
          break;
        case 218:
          xorKey = -103;
          break;
        case 219:
          xorKey = 75;
          break;
        case 220:
          xorKey = -44;
          break;
        case 221:
          xorKey = 26;
          break;
        case 222:
          xorKey = 93;
          break;
        case 223:
          xorKey = 102;
          break;
        case 224:
          xorKey = 3;
          break;
        case 225:
          xorKey = 50;
          break;
        case 226:
          xorKey = 47;
          break;
        case 227:
          xorKey = 55;
          break;
        case 228:
          xorKey = 64;
          break;
        case 229:
          xorKey = -57;
          break;
        case 230:
          xorKey = 45;
          break;
        case 231:
          xorKey = 99;
          break;
        case 232:
          xorKey = 11;
          break;
        case 233:
          xorKey = -82;
          break;
        case 234:
          xorKey = -86;
          break;
        case 235:
          xorKey = 101;
          break;
        case 236:
          xorKey = -110;
          break;
        case 237:
          xorKey = 33;
          break;
        case 238:
          xorKey = -20;
          break;
        case 239:
          xorKey = -58;
          break;
        case 240:
          xorKey = -39;
          break;
        case 241:
          xorKey = 24;
          break;
        case 242:
          xorKey = 125;
          break;
        case 243:
          xorKey = -113;
          break;
        case 244:
          xorKey = 10;
          break;
        case 245:
          xorKey = -41;
          break;
        case 246:
          xorKey = 119;
          break;
        case 247:
          xorKey = -16;
          break;
        case 248:
          xorKey = -122;
          break;
        case 249:
          xorKey = 84;
          break;
        case 250:
          xorKey = 106;
          break;
        case 251:
          xorKey = -98;
          break;
        case 252:
          xorKey = -94;
          break;
        case 253:
          xorKey = 5;
          break;
        case 254:
          xorKey = 52;
          break;
        default:
          xorKey = -24;
          break;
      }
      // The base is read as unsigned, so a negative byte such as -72 becomes 184.
      int base = xorKey & 0xFF;
      int low = (seed ^ key) & 0xFF;
      // Subtraction modulo 256 keeps the mask within 0 to 255; a low byte of 0x10 with base 0x20
      // gives -16 + 256 = 240.
      int evenMask = low - base;
      if (evenMask < 0) {
        evenMask += 256;
      }
      // The odd-position mask starts from bits 8 to 15 of seed ^ key, minus the same base modulo
      // 256.
      int oddMask = (((seed ^ key) & 0xFFFF) >>> 8) - base;
      if (oddMask < 0) {
        oddMask += 256;
      }
      int position = 0;
      while (position < chars.length) {
        // Even and odd positions use separate masks, so each half of the characters forms its own
        // chain.
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenMask);
          // After each character the mask is rotated left by 5 within 8 bits and mixed with the
          // character just produced, so every result depends on all earlier ones in its chain; 240
          // rotates to 30 before the XOR.
          evenMask = ((evenMask << 5) | (evenMask >>> 3)) ^ chars[position];
          evenMask &= 0xFF;
        } else {
          chars[position] = (char) (chars[position] ^ oddMask);
          oddMask = ((oddMask << 5) | (oddMask >>> 3)) ^ chars[position];
          oddMask &= 0xFF;
        }
        position++;
      }
      // Cached per index, so later calls that reach the same slot return the stored string even if
      // they pass a different seed.
      stringCache[currentKey] = new String(chars).intern();
    }
    return stringCache[currentKey];
  }

  /**
   * The caller's throw statement types as a RuntimeException, but the unchecked cast to T is
   * erased at runtime, so the original Throwable, even a checked one, propagates unwrapped.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
