/*
 * Keeps per-location session state for a client. The constructor compares the given location with
 * one obtained from the context, builds a client object for it, obtains a list of items and passes
 * each item's id with false to an object held in a field, then ends by calling a one-long method
 * with a derived key. Nearly every field read, field write and method call goes through handles
 * that ReflectionHelper resolves from a numeric id and a 64-bit key. Each such call is routed
 * through invoke, so the callee's own exception surfaces, and literal text comes from decode,
 * which reads two static tables built in the static block. flushAsync checks a snapshot, gathers
 * names from map entries, picks one of two client calls under a lock, and attaches a handler that
 * writes status and result state when the pending future completes. Checked exceptions are
 * rethrown unchanged through sneakyThrow.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.feedback.consent.CardKind;
import com.intellij.ide.feedback.consent.ClientContext;
import com.intellij.ide.auth.Context;
import com.intellij.ide.auth.RemoteSessionClient;
import com.intellij.ide.remote.session.SessionHost;
import com.intellij.ide.remote.status.StatusKind;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.shared.model.SessionResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import org.jetbrains.annotations.NotNull;

public class RemoteAppState extends ClientSession2 implements ParticipantModel {

  /**
   * Assigned as the last step of the static block, after both string tables are set.
   */
  private static final Logger LOG;

  /**
   * True when the constructor's location equals the location returned by a call on the context; it
   * is fixed for the object's lifetime.
   */
  private final boolean sameSession;
  /**
   * Boolean result of a context call given this location, taken once during construction; a null
   * result would fail on unboxing there.
   */
  private final boolean enabled;
  /**
   * Executor passed in by the caller and stored as given.
   */
  private final @NotNull Executor executor;

  /**
   * The constructor never assigns this by name; the client it creates is stored with a reflective
   * field set instead.
   */
  private @NotNull RemoteSessionClient settings;
  /**
   * When the public constructor is used, this comes from loadAppInfo and may be null if no
   * application exists and the secondary flag is non-zero.
   */
  private final @NotNull ApplicationInfoEx appInfo;

  /**
   * Name-to-Boolean map; LinkedHashMap keeps names in insertion order, so any stream over its
   * entries visits them in that order.
   */
  private final Map<String, Boolean> flags = new LinkedHashMap<>();

  /**
   * Produced during construction and assigned before the constructor iterates a list read through
   * a reflective field.
   */
  private final List<ItemEntry> items;
  /**
   * Result of a static reflective call made near the end of construction, before the final
   * initializing call.
   */
  private final boolean active;

  /**
   * Raw table filled by the static block, one entry per chunk; decode reads entries from it by
   * slot.
   */
  private static final String[] ENCRYPTED_STRINGS;
  /**
   * Lazily filled cache parallel to ENCRYPTED_STRINGS; a null slot means that entry has not been
   * decoded yet.
   */
  private static final String[] DECODED_STRINGS;

  // Unpacks the encrypted string table read by decode.
  static {
    // Holds 21 entries, matching DECODED_STRINGS; the loop writes one entry per chunk across both
    // blobs.
    String[] strings = new String[21];
    int count = 0;
    String blob = "";
    int blobLength = ""
      .length();
    // The char '5' has the value 53, so that is the first chunk's length; each later length is
    // read from the blob itself.
    int chunkLength = '5';
    // Starts at -1 because the loop pre-increments, and that same increment later steps over the
    // length char that precedes each further chunk.
    int position = -1;
    int key = 89;
    boolean secondBlob = false;
    // Each pass decodes one chunk; the loop exits only after the second blob's last chunk.
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The XOR mask cycles through seven values by index, so chars 0 and 7 share a mask. For
        // example, index 9 gives 9 % 7 = 2 and mask 82, and with key 89 that char is XORed with 89
        // ^ 82 = 11.
        switch (index % 7) {
          case 0:
            mask = 37;
            break;
          case 1:
            mask = 11;
            break;
          case 2:
            mask = 82;
            break;
          case 3:
            mask = 97;
            break;
          case 4:
            mask = 124;
            break;
          case 5:
            mask = 72;
            break;
          default:
            mask = 23;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded strings share one instance.
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      // While chars remain, the char right after this chunk gives the next chunk's length.
      if (position < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      // Finishing the second blob ends the loop; finishing the first switches to the second, with
      // its own key and first length.
      if (secondBlob) {
        break;
      }
      secondBlob = true;
      blob = "";
      blobLength = ""
        .length();
      chunkLength = '\u0015';
      position = -1;
      key = 122;
    }
    ENCRYPTED_STRINGS = strings;
    DECODED_STRINGS = new String[21];
    LOG = Logger.getInstance(RemoteAppState.class);
  }

  /**
   * Package-private constructor that receives a 64-bit key in two parts: defaultHostPort carries
   * the upper 48 bits and flags the lower 16.
   */
  RemoteAppState(
    @NotNull AssetLocation location,
    @NotNull Context context,
    @NotNull long defaultHostPort,
    @NotNull ClientContext clientContext,
    @NotNull Executor executor,
    @NotNull ApplicationInfoEx appInfo,
    short flags,
    @NotNull SessionHost otherClient
  ) {
    // The superclass gets the rebuilt key XORed with a constant. (long) flags << 48 >>> 48 keeps
    // only the low 16 bits, so a negative short such as -1 contributes 0xFFFF rather than
    // sign-extended ones. Example: defaultHostPort 1 and flags 2 give (1 << 16) | 2 = 65538 before
    // the XOR.
    super(
      (defaultHostPort << 16 | (long) flags << 48 >>> 48) ^ 0x491ed9daec0fL,
      location,
      context,
      clientContext,
      otherClient
    );
    try {
      // The same value rebuilt for local use; every lookup below takes it as the key, and
      // arguments receive it XORed with distinct constants.
      long key = defaultHostPort << 16 | (long) flags << 48 >>> 48;
      // Split again below into its upper 48 bits and its low 16 bits for the static call that sets
      // active.
      long activeKey = key ^ 0x3052c47619c8L;

      // The cast throws ClassCastException if another type comes back; since equals is called on
      // location, a null currentLocation just gives false under the equals contract.
      AssetLocation currentLocation = (AssetLocation) invoke(context,
        ReflectionHelper.args(key ^ 0x22e0af7b6912L),
        ReflectionHelper.method(8892008352406357391L, key));
      sameSession = location.equals(currentLocation);

      // Unboxing throws NullPointerException if the call returns null, which aborts construction.
      enabled = (Boolean) invoke(context,
        ReflectionHelper.args(key ^ 0x21bc9126cc4eL, location),
        ReflectionHelper.method(8689305772867026733L, key));

      this.executor = executor;
      // Built from the same location and context, then stored through a reflective field set
      // rather than a direct assignment.
      RemoteSessionClient client = new RemoteSessionClient(clientContext, context, key ^ 0x69bacd25dc49L, location);
      ReflectionHelper.field(8693089623413804535L, key).set(this, client);

      this.appInfo = appInfo;

      // Arguments follow buildItems's parameter order: location, a derived long key, context. The
      // list must exist before the next statement iterates a list field.
      items = (List<ItemEntry>) invoke(this,
        ReflectionHelper.args(location, key ^ 0x1d79fcfebf4fL, context),
        ReflectionHelper.method(8693666516117633224L, key));

      ((List) ReflectionHelper.field(8694023701948028559L, key).get(this))
        .forEach((Consumer<ItemEntry>) item -> {
          try {
            // The lambda uses a fixed key of its own, not the constructor's key, for every lookup
            // it makes.
            long lambdaKey = 126573039715624L;
            Object target = ReflectionHelper.field(540984555758516901L, lambdaKey).get(this);
            Object itemId = invoke(item, ReflectionHelper.noArgs(),
              ReflectionHelper.method(541102212668806455L, lambdaKey));
            // Each item's id, from a no-argument call on the item, is passed with a boxed false to
            // the object read from the field above.
            invoke(target, ReflectionHelper.args(itemId, Boolean.valueOf(false)),
              ReflectionHelper.method(339712707328866821L, lambdaKey));
          } catch (Throwable throwable) {
            // Routing through sneakyThrow lets the Consumer propagate checked reflection
            // exceptions out of forEach unchanged.
            throw sneakyThrow(throwable);
          }
        });

      // Static call with a null target; activeKey is passed split into its upper 48 bits and a low
      // 16-bit short, the same split the public constructor uses.
      active = (Boolean) invoke(null,
        ReflectionHelper.args(activeKey >>> 16, location, (short) (activeKey << 48 >>> 48), context),
        ReflectionHelper.method(8890606023575252643L, key));

      // Last step of construction, after every final field is assigned; its single long argument
      // fits initState's signature.
      invoke(this, ReflectionHelper.args(key ^ 0x6f0f0de78aefL),
        ReflectionHelper.method(8693765475962297552L, key));
    } catch (Throwable throwable) {
      // Any failure during construction, checked or not, propagates as is, so no half-built object
      // is returned.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Public entry point. XORing secretBytes with 0x7353af788f67L and passing that value as >>> 16
   * plus its low 16 bits lets the other constructor rebuild exactly the XORed value, because
   * shifting the upper part back left by 16 drops only zero bits.
   */
  public RemoteAppState(
    @NotNull long secretBytes,
    @NotNull AssetLocation location,
    @NotNull Context context,
    @NotNull ClientContext clientContext,
    @NotNull Executor executor,
    @NotNull SessionHost otherClient
  ) {
    // loadAppInfo is evaluated as an argument, before the delegated constructor body runs.
    this(location, context, (secretBytes ^ 0x7353af788f67L) >>> 16,
      clientContext, executor, loadAppInfo(secretBytes ^ 0x1081992d795bL),
      (short) ((secretBytes ^ 0x7353af788f67L) << 48 >>> 48),
      otherClient);
  }

  /**
   * Writes three state entries in a fixed order through one reflective method, each given a key
   * object, a value and valueKey split into its upper 48 bits and low 16 bits.
   */
  private void initState(long defaultHostPort) {
    try {
      long valueKey = defaultHostPort ^ 0x4185829e3994L;
      long valueKeyHigh = valueKey >>> 16;
      short valueKeyLow = (short) (valueKey << 48 >>> 48);
      // Read once; it decides both the interval value and the enabled fallback below.
      int flag = StateKey.primaryFlag();

      Object appStateKey = ReflectionHelper.field(-988281352897710417L, defaultHostPort).get(null);
      // The first entry's value comes from a static call given the value of a field of this.
      Object appStateValue = invoke(null,
        ReflectionHelper.args(ReflectionHelper.field(-988523138145330080L, defaultHostPort).get(this)),
        ReflectionHelper.method(-976806228084069965L, defaultHostPort));
      invoke(this, ReflectionHelper.args(appStateKey, appStateValue, valueKeyHigh, valueKeyLow),
        ReflectionHelper.method(-1027914473214445628L, defaultHostPort));

      StateKey intervalKey = (StateKey) ReflectionHelper.field(-964366720242922978L, defaultHostPort).get(null);
      boolean intervalFlag = ReflectionHelper.field(-987871990252979940L, defaultHostPort).getBoolean(this);
      // With the flag non-zero the interval is 30 or null; with it zero it is 1 or 0. Example:
      // flag 0 and a true boolean field give 1.
      Integer interval;
      if (flag != 0) {
        interval = intervalFlag ? 30 : null;
      } else {
        interval = intervalFlag ? 1 : 0;
      }
      invoke(this, ReflectionHelper.args(intervalKey, interval, valueKeyHigh, valueKeyLow),
        ReflectionHelper.method(-1027914473214445628L, defaultHostPort));

      StateKey enabledKey = (StateKey) ReflectionHelper.field(-988376028546521845L, defaultHostPort).get(null);
      boolean enabledValue = ReflectionHelper.field(-987871990252979940L, defaultHostPort).getBoolean(this);
      // A false first field falls back to a second boolean field only when the flag is non-zero;
      // with the flag zero the first field's value is used as read.
      if (flag != 0 && !enabledValue) {
        enabledValue = ReflectionHelper.field(-987963224264281733L, defaultHostPort).getBoolean(this);
      }
      // Boxed explicitly because reflective calls take Object arguments.
      invoke(this, ReflectionHelper.args(enabledKey, Boolean.valueOf(enabledValue), valueKeyHigh, valueKeyLow),
        ReflectionHelper.method(-1027914473214445628L, defaultHostPort));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public CompletionStage<Void> flushAsync() {
    try {
      // Fixed key for this method; each derived key below is this constant XORed with another
      // constant, computed up front so both branches share them.
      long key = 19041078743355L;
      long snapshotKey = key ^ 0x23427a988c47L;
      long destroyedKey = key ^ 0x6074369f56bL;
      long valueKey = key ^ 0x111121d84dL;
      long valueKeyHigh = valueKey >>> 16;
      short valueKeyLow = (short) (valueKey << 48 >>> 48);
      long kindKey = key ^ 0x623869835c08L;
      long resetKey = key ^ 0x5f2a75f5d933L;
      long updateKey = key ^ 0x84342287cfcL;

      // The snapshot comes from a call on this given a derived key and a static field value; the
      // destroyed check below must pass before anything is written.
      SessionSnapshot snapshot = (SessionSnapshot) invoke(this,
        ReflectionHelper.args(snapshotKey, ReflectionHelper.field(1395375797156071848L, key).get(null)),
        ReflectionHelper.method(1205112962615726094L, key));

      boolean isDestroyed = (Boolean) invoke(snapshot, ReflectionHelper.args(destroyedKey),
        ReflectionHelper.method(1396589233159194662L, key));

      // When the snapshot reports destroyed, the decoded message is logged as an error and the
      // same text is thrown as IllegalStateException; no state is written and no client call is
      // made.
      if (isDestroyed) {
        String message = decode(-1488693060 + -(char) -26066, -1488693060 - 26011, (int) key);
        ((Logger) ReflectionHelper.field(1410294613804224700L, key).get(null)).error(message);
        throw new IllegalStateException(message);
      }

      // Names of the flags currently set to true.
      Object flagMap = ReflectionHelper.field(1410353293575286454L, key).get(this);
      // Each step passes its result to the next: a no-argument call on the map, another
      // no-argument call, a call given a Predicate over entries, a call given a Function from
      // entry to String, and a final no-argument call whose result is cast to List.
      Object entries = invoke(flagMap, ReflectionHelper.noArgs(),
        ReflectionHelper.method(1198138842865305822L, key));
      Object entryStream = invoke(entries, ReflectionHelper.noArgs(),
        ReflectionHelper.method(1397981083513613979L, key));
      Object setEntries = invoke(entryStream, ReflectionHelper.args((Predicate<Map.Entry>) entry -> {
        try {
          long entryKey = 77021898508530L;
          // Keeps an entry when a no-argument call on it returns true; a null result would throw
          // NullPointerException on unboxing.
          return (Boolean) invoke(entry, ReflectionHelper.noArgs(),
            ReflectionHelper.method(-8543766969170346309L, entryKey));
        } catch (Throwable throwable) {
          throw sneakyThrow(throwable);
        }
      }), ReflectionHelper.method(1385036021401891270L, key));
      Object names = invoke(setEntries, ReflectionHelper.args((Function<Map.Entry, String>) entry -> {
        try {
          long entryKey = 75657079360775L;
          // Each kept entry maps to the String from a no-argument call on it.
          return (String) invoke(entry, ReflectionHelper.noArgs(),
            ReflectionHelper.method(908270429257164577L, entryKey));
        } catch (Throwable throwable) {
          throw sneakyThrow(throwable);
        }
      }), ReflectionHelper.method(1210823166449910143L, key));
      List fieldNames = (List) invoke(names, ReflectionHelper.noArgs(),
        ReflectionHelper.method(1387020542257563454L, key));

      // This entry is written before the client call, so it is recorded even if that call fails.
      Object stateKey = ReflectionHelper.field(1396736854952953022L, key).get(null);
      Object stateValue = invoke(null, ReflectionHelper.noArgs(),
        ReflectionHelper.method(1394897121635638747L, key));
      invoke(this, ReflectionHelper.args(stateKey, stateValue, valueKeyHigh, valueKeyLow),
        ReflectionHelper.method(1181452384064116253L, key));
      Object kind = invoke(snapshot, ReflectionHelper.args(kindKey),
        ReflectionHelper.method(1396809441460505721L, key));
      // Reference comparison with a CardKind from a static field; the outcome picks the client
      // call below and the status the handler records, and the lambda captures it.
      boolean kindMatches = kind == (CardKind) ReflectionHelper.field(1186592411343782614L, key).get(null);

      CompletableFuture future;
      // The client call and the handler attachment run while holding the monitor of the Context
      // object from a field, so concurrent flushAsync calls that lock the same Context pass
      // through here one at a time.
      synchronized ((Context) ReflectionHelper.field(1396451623553612700L, key).get(this)) {
        CompletableFuture pending;
        // A matching kind makes a call on the client with only a derived key; otherwise the client
        // also receives the collected name list.
        if (kindMatches) {
          Object client = ReflectionHelper.field(1410225297695876801L, key).get(this);
          pending = (CompletableFuture) invoke(client, ReflectionHelper.args(resetKey),
            ReflectionHelper.method(1390034125276398828L, key));
        } else {
          Object client = ReflectionHelper.field(1410225297695876801L, key).get(this);
          pending = (CompletableFuture) invoke(client, ReflectionHelper.args(updateKey, fieldNames),
            ReflectionHelper.method(1389964483910825386L, key));
        }
        // The BiFunction and an object read from a field of this are passed together to one method
        // on the pending future; that method's result is the future this method returns.
        Object[] handlerArgs = ReflectionHelper.args((BiFunction<SessionResult, Throwable, Void>) (result, error) -> {
          try {
            long handlerKey = 122406019395574L;
            long statusKey = handlerKey ^ 0x79fa4fb01c0cL;
            long handlerValueKey = handlerKey ^ 0x7e1396d02680L;
            long handlerValueHigh = handlerValueKey >>> 16;
            short handlerValueLow = (short) (handlerValueKey << 48 >>> 48);
            long doneKey = handlerKey ^ 0xcf0852f2a1L;
            long failureKey = handlerKey ^ 0xc473070c0a7L;
            // The handler reads primaryFlag itself when the future completes, not when flushAsync
            // ran.
            int handlerFlag = StateKey.primaryFlag();
            if (handlerFlag != 0) {
              // Success path with a non-zero flag: record the status chosen by kindMatches, write
              // the result entry from the converted result, make the completion call with a static
              // field value and null, then return without writing the failure entry.
              if (error == null) {
                StatusKind status;
                if (kindMatches) {
                  status = (StatusKind) ReflectionHelper.field(-1330925251288652998L, handlerKey).get(null);
                } else {
                  status = (StatusKind) ReflectionHelper.field(-1327729487835283234L, handlerKey).get(null);
                }
                invoke(this, ReflectionHelper.args(statusKey, status),
                  ReflectionHelper.method(-1327202416758214942L, handlerKey));
                Object resultKey = ReflectionHelper.field(-1319753949588538765L, handlerKey).get(null);
                Object resultValue = invoke(null, ReflectionHelper.args(result),
                  ReflectionHelper.method(-1320637592798448465L, handlerKey));
                invoke(this, ReflectionHelper.args(resultKey, resultValue, handlerValueHigh, handlerValueLow),
                  ReflectionHelper.method(-1249710768008468272L, handlerKey));
                invoke(this,
                  ReflectionHelper.args(doneKey,
                    ReflectionHelper.field(-1321400294379558668L, handlerKey).get(null), null),
                  ReflectionHelper.method(-1327073979348025801L, handlerKey));
                return null;
              }
              // With a non-zero flag and an error present, the result entry is written from the
              // conversion of null before the failure entry below.
              Object resultKey = ReflectionHelper.field(-1319753949588538765L, handlerKey).get(null);
              Object resultValue = invoke(null, ReflectionHelper.args((Object) null),
                ReflectionHelper.method(-1320637592798448465L, handlerKey));
              invoke(this, ReflectionHelper.args(resultKey, resultValue, handlerValueHigh, handlerValueLow),
                ReflectionHelper.method(-1249710768008468272L, handlerKey));
            }
            // Reached on error when the flag is non-zero, and on every completion when the flag is
            // zero, in which case error may be null. The value comes from a static call given a
            // key and error.
            Object failureStateKey = ReflectionHelper.field(-1321400294379558668L, handlerKey).get(null);
            Object failureValue = invoke(null, ReflectionHelper.args(failureKey, error),
              ReflectionHelper.method(-1327238062159865042L, handlerKey));
            invoke(this, ReflectionHelper.args(failureStateKey, failureValue, handlerValueHigh, handlerValueLow),
              ReflectionHelper.method(-1249710768008468272L, handlerKey));
            // Returns null to fit the Void result type.
            return null;
          } catch (Throwable throwable) {
            // Any exception from the reflective calls in the handler is rethrown unchanged.
            throw sneakyThrow(throwable);
          }
        }, ReflectionHelper.field(1410441158372473331L, key).get(this));
        future = (CompletableFuture) invoke(pending, handlerArgs,
          ReflectionHelper.method(1394818896776501938L, key));
      }
      return future;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void setFlag(long key, String name, boolean value) {
    try {
      Object target = ReflectionHelper.field(874193110957519109L, key).get(this);
      invoke(target, ReflectionHelper.args(name, Boolean.valueOf(value)),
        ReflectionHelper.method(1087287801604993445L, key));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public boolean isFlagSet(String name, long key) {
    try {
      // Boolean.TRUE.equals(value) is true only for a Boolean true, so a missing entry, null or
      // false gives false without a NullPointerException.
      Boolean expected = Boolean.TRUE;
      Object target = ReflectionHelper.field(-3448954726516019962L, key).get(this);
      Object value = invoke(target, ReflectionHelper.args(name),
        ReflectionHelper.method(-3230137902740680954L, key));
      return expected.equals(value);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public boolean isAvailable(long key) {
    try {
      // Reads a boolean field of this through the resolved handle; getBoolean throws
      // IllegalArgumentException if that field is not boolean.
      return ReflectionHelper.field(-7694810300346203547L, key).getBoolean(this);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @NotNull
  private List buildItems(@NotNull AssetLocation location, @NotNull long key, @NotNull Context context) {
    try {
      long locationKey = key ^ 0x667bb021520eL;
      long formatKey = key ^ 0x217f7a028487L;
      int flag = StateKey.primaryFlag();

      // Each decode call uses the same key with a different id offset, so each reads its own slot;
      // the text is cached after the first call.
      String tipsId = decode(-974767590 + -(char) -12508, -974767590 + -(char) -10025, (int) key);
      String tipsFormat = decode(-974767590 + -(char) -12507, 974898660 - (char) -930, (int) key);
      Object[] formatArgs = new Object[1];
      // The location's text from the context is the single format argument for the tips text.
      String locationText = (String) invoke(context, ReflectionHelper.args(location, locationKey),
        ReflectionHelper.method(-4314333726390312382L, key));
      formatArgs[0] = locationText;
      String tipsText = (String) invoke(null, ReflectionHelper.args(formatKey, tipsFormat, formatArgs),
        ReflectionHelper.method(-4315991444391471226L, key));
      ItemEntry tipsItem = new ItemEntry(tipsId, tipsText);

      String generalId = decode(-974767590 + -(char) -12506, -974898660 - -(char) -14635, (int) key);
      String generalText = (String) invoke(null,
        ReflectionHelper.args(formatKey,
          decode(-974767590 + -(char) -12505, 974898660 - (char) -13325, (int) key), new Object[0]),
        ReflectionHelper.method(-4315991444391471226L, key));
      ItemEntry generalItem = new ItemEntry(generalId, generalText);

      boolean useInfo = ReflectionHelper.field(-4041367282621838148L, key).getBoolean(this);
      Object infoSource = this;
      boolean skipLookup = false;
      // Example with a non-zero flag and key 5: the first field is false and the second true, so
      // recheck is set; the first field is read again and is still false, so the method returns
      // the static call given both items.
      if (flag != 0) {
        boolean recheck = useInfo;
        if (!useInfo) {
          useInfo = ReflectionHelper.field(-4041278247696415525L, key).getBoolean(this);
          // The sign of key acts as a branch condition here and below; a negative key skips both
          // the early return and the second read.
          if (key >= 0L) {
            if (!useInfo) {
              return (List) invoke(null, ReflectionHelper.noArgs(),
                ReflectionHelper.method(-4268518343742265650L, key));
            }
            recheck = true;
          }
        }
        if (recheck) {
          if (key < 0L) {
            skipLookup = true;
          } else {
            useInfo = ReflectionHelper.field(-4041367282621838148L, key).getBoolean(this);
          }
        }
      }

      // Unless the lookup was skipped, a false useInfo returns the call given both items, and
      // otherwise the info object comes from a field.
      if (!skipLookup) {
        if (!useInfo) {
          return (List) invoke(null, ReflectionHelper.args(tipsItem, generalItem),
            ReflectionHelper.method(-4042572022277304664L, key));
        }
        infoSource = ReflectionHelper.field(-4041149693355806019L, key).get(this);
      }

      // When this form id is null and key is non-negative, the result of the no-argument static
      // call is returned instead.
      Object subscriptionFormId = ((ApplicationInfoEx) infoSource).getSubscriptionFormId();
      if (key < 0L || subscriptionFormId == null) {
        if (key >= 0L) {
          subscriptionFormId = invoke(null, ReflectionHelper.noArgs(),
            ReflectionHelper.method(-4268518343742265650L, key));
        }
        return (List) subscriptionFormId;
      }

      // Filled only when key is positive and the flag is non-zero; with key 0 or a zero flag an
      // empty list is returned.
      ArrayList list = new ArrayList<>();
      boolean tipsAvailable = ((ApplicationInfoEx) ReflectionHelper.field(-4041149693355806019L, key).get(this))
        .areSubscriptionTipsAvailable();
      // The tips item, when tips are available, goes before the general item; the Boolean from
      // each add call is discarded.
      if (key > 0L && flag != 0) {
        if (tipsAvailable) {
          invoke(list, ReflectionHelper.args(tipsItem), ReflectionHelper.method(-4316678131345472275L, key));
        }
        ((Boolean) invoke(list, ReflectionHelper.args(generalItem),
          ReflectionHelper.method(-4316678131345472275L, key))).booleanValue();
      }
      return list;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private static ApplicationInfoEx loadAppInfo(long key) {
    // Read once; a non-zero value suppresses the shadow fallback below.
    int flag = StateKey.secondaryFlag();
    ApplicationInfo info = null;
    // The application's info is used only when an application exists.
    if (ApplicationManager.getApplication() != null) {
      info = ApplicationInfo.getInstance();
    }
    // Falls back to the shadow instance when no application is running.
    if (flag == 0 && info == null) {
      info = ApplicationInfoImpl.getShadowInstance();
    }
    // With no application and a non-zero flag, info stays null, and casting null succeeds, so
    // callers can receive null.
    return (ApplicationInfoEx) info;
  }

  // Calls the method and rethrows what it threw instead of the reflection wrapper.
  private static Object invoke(Object target, Object[] arguments, Method method) throws Throwable {
    // Only InvocationTargetException is unwrapped; other reflection failures, such as
    // IllegalAccessException or IllegalArgumentException, propagate from method.invoke as they
    // are.
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * Returns the cached string for the slot; on first use it decodes the entry with running XOR
   * keys derived from seed, key and a value chosen by the entry's first char. Because both tables
   * hold 21 entries, id and key must yield a slot from 0 to 20.
   */
  private static String decode(int id, int seed, int key) {
    // The mask keeps 16 bits, so the slot can range up to 65535, while only indices 0 to 20 exist.
    int slot = (id ^ key ^ 0xffffafb5) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCRYPTED_STRINGS[slot].toCharArray();

      int shift;
      // The low byte of the first char selects one of 256 shift values.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 74;
          break;
        case 1:
          shift = 143;
          break;
        case 2:
          shift = 24;
          break;
        case 3:
          shift = 155;
          break;
        case 4:
          shift = 1;
          break;
        case 5:
          shift = 94;
          break;
        case 6:
          shift = 158;
          break;
        case 7:
          shift = 83;
          break;
        case 8:
          shift = 124;
          break;
        case 9:
          shift = 216;
          break;
        case 10:
          shift = 224;
          break;
        case 11:
          shift = 246;
          break;
        case 12:
          shift = 55;
          break;
        case 13:
          shift = 112;
          break;
        case 14:
          shift = 46;
          break;
        case 15:
          shift = 35;
          break;
        case 16:
          shift = 176;
          break;
        case 17:
          shift = 18;
          break;
        case 18:
          shift = 4;
          break;
        case 19:
          shift = 136;
          break;
        case 20:
          shift = 167;
          break;
        case 21:
          shift = 23;
          break;
        case 22:
          shift = 125;
          break;
        case 23:
          shift = 255;
          break;
        case 24:
          shift = 71;
          break;
        case 25:
          shift = 76;
          break;
        case 26:
          shift = 34;
          break;
        case 27:
          shift = 123;
          break;
        case 28:
          shift = 109;
          break;
        case 29:
          shift = 142;
          break;
        case 30:
          shift = 159;
          break;
        case 31:
          shift = 122;
          break;
        case 32:
          shift = 15;
          break;
        case 33:
          shift = 239;
          break;
        case 34:
          shift = 17;
          break;
        case 35:
          shift = 105;
          break;
        case 36:
          shift = 247;
          break;
        case 37:
          shift = 73;
          break;
        case 38:
          shift = 115;
          break;
        case 39:
          shift = 78;
          break;
        case 40:
          shift = 82;
          break;
        case 41:
          shift = 90;
          break;
        case 42:
          shift = 165;
          break;
        case 43:
          shift = 0;
          break;
        case 44:
          shift = 48;
          break;
        case 45:
          shift = 107;
          break;
        case 46:
          shift = 205;
          break;
        case 47:
          shift = 27;
          break;
        case 48:
          shift = 103;
          break;
        case 49:
          shift = 3;
          break;
        case 50:
          shift = 92;
          break;
        case 51:
          shift = 189;
          break;
        case 52:
          shift = 186;
          break;
        case 53:
          shift = 245;
          break;
        case 54:
          shift = 26;
          break;
        case 55:
          shift = 235;
          break;
        case 56:
          shift = 37;
          break;
        case 57:
          shift = 195;
          break;
        case 58:
          shift = 226;
          break;
        case 59:
          shift = 231;
          break;
        case 60:
          shift = 97;
          break;
        case 61:
          shift = 99;
          break;
        case 62:
          shift = 139;
          break;
        case 63:
          shift = 160;
          break;
        case 64:
          shift = 62;
          break;
        case 65:
          shift = 233;
          break;
        case 66:
          shift = 64;
          break;
        case 67:
          shift = 60;
          break;
        case 68:
          shift = 50;
          break;
        case 69:
          shift = 242;
          break;
        case 70:
          shift = 98;
          break;
        case 71:
          shift = 19;
          break;
        case 72:
          shift = 219;
          break;
        case 73:
          shift = 16;
          break;
        case 74:
          shift = 169;
          break;
        case 75:
          shift = 84;
          break;
        case 76:
          shift = 43;
          break;
        case 77:
          shift = 172;
          break;
        case 78:
          shift = 53;
          break;
        case 79:
          shift = 49;
          break;
        case 80:
          shift = 144;
          break;
        case 81:
          shift = 119;
          break;
        case 82:
          shift = 153;
          break;
        case 83:
          shift = 45;
          break;
        case 84:
          shift = 68;
          break;
        case 85:
          shift = 56;
          break;
        case 86:
          shift = 129;
          break;
        case 87:
          shift = 108;
          break;
        case 88:
          shift = 213;
          break;
        case 89:
          shift = 138;
          break;
        case 90:
          shift = 149;
          break;
        case 91:
          shift = 54;
          break;
        case 92:
          shift = 77;
          break;
        case 93:
          shift = 191;
          break;
        case 94:
          shift = 85;
          break;
        case 95:
          shift = 204;
          break;
        case 96:
          shift = 190;
          break;
        case 97:
          shift = 223;
          break;
        case 98:
          shift = 168;
          break;
        case 99:
          shift = 212;
          break;
        case 100:
          shift = 154;
          break;
        case 101:
          shift = 25;
          break;
        case 102:
          shift = 194;
          break;
        case 103:
          shift = 39;
          break;
        case 104:
          shift = 202;
          break;
        case 105:
          shift = 162;
          break;
        case 106:
          shift = 7;
          break;
        case 107:
          shift = 38;
          break;
        case 108:
          shift = 33;
          break;
        case 109:
          shift = 179;
          break;
        case 110:
          shift = 217;
          break;
        case 111:
          shift = 42;
          break;
        case 112:
          shift = 188;
          break;
        case 113:
          shift = 215;
          break;
        case 114:
          shift = 193;
          break;
        case 115:
          shift = 10;
          break;
        case 116:
          shift = 21;
          break;
        case 117:
          shift = 229;
          break;
        case 118:
          shift = 30;
          break;
        case 119:
          shift = 121;
          break;
        case 120:
          shift = 22;
          break;
        case 121:
          shift = 5;
          break;
        case 122:
          shift = 88;
          break;
        case 123:
          shift = 134;
          break;
        case 124:
          shift = 113;
          break;
        case 125:
          shift = 206;
          break;
        case 126:
          shift = 58;
          break;
        case 127:
          shift = 250;
          break;
        case 128:
          shift = 6;
          break;
        case 129:
          shift = 63;
          break;
        case 130:
          shift = 69;
          break;
        case 131:
          shift = 146;
          break;
        case 132:
          shift = 225;
          break;
        case 133:
          shift = 66;
          break;
        case 134:
          shift = 106;
          break;
        case 135:
          shift = 91;
          break;
        case 136:
          shift = 11;
          break;
        case 137:
          shift = 236;
          break;
        case 138:
          shift = 40;
          break;
        case 139:
          shift = 14;
          break;
        case 140:
          shift = 135;
          break;
        case 141:
          shift = 131;
          break;
        case 142:
          shift = 12;
          break;
        case 143:
          shift = 227;
          break;
        case 144:
          shift = 150;
          break;
        case 145:
          shift = 187;
          break;
        case 146:
          shift = 41;
          break;
        case 147:
          shift = 116;
          break;
        case 148:
          shift = 137;
          break;
        case 149:
          shift = 210;
          break;
        case 150:
          shift = 208;
          break;
        case 151:
          shift = 185;
          break;
        case 152:
          shift = 29;
          break;
        case 153:
          shift = 86;
          break;
        case 154:
          shift = 178;
          break;
        case 155:
          shift = 180;
          break;
        case 156:
          shift = 222;
          break;
        case 157:
          shift = 147;
          break;
        case 158:
          shift = 114;
          break;
        case 159:
          shift = 196;
          break;
        case 160:
          shift = 163;
          break;
        case 161:
          shift = 148;
          break;
        case 162:
          shift = 218;
          break;
        case 163:
          shift = 127;
          break;
        case 164:
          shift = 182;
          break;
        case 165:
          shift = 174;
          break;
        case 166:
          shift = 111;
          break;
        case 167:
          shift = 81;
          break;
        case 168:
          shift = 52;
          break;
        case 169:
          shift = 197;
          break;
        case 170:
          shift = 170;
          break;
        case 171:
          shift = 232;
          break;
        case 172:
          shift = 72;
          break;
        case 173:
          shift = 207;
          break;
        case 174:
          shift = 100;
          break;
        case 175:
          shift = 201;
          break;
        case 176:
          shift = 67;
          break;
        case 177:
          shift = 145;
          break;
        case 178:
          shift = 70;
          break;
        case 179:
          shift = 230;
          break;
        case 180:
          shift = 199;
          break;
        case 181:
          shift = 249;
          break;
        case 182:
          shift = 164;
          break;
        case 183:
          shift = 244;
          break;
        case 184:
          shift = 166;
          break;
        case 185:
          shift = 198;
          break;
        case 186:
          shift = 65;
          break;
        case 187:
          shift = 130;
          break;
        case 188:
          shift = 140;
          break;
        case 189:
          shift = 101;
          break;
        case 190:
          shift = 214;
          break;
        case 191:
          shift = 171;
          break;
        case 192:
          shift = 31;
          break;
        case 193:
          shift = 95;
          break;
        case 194:
          shift = 59;
          break;
        case 195:
          shift = 253;
          break;
        case 196:
          shift = 8;
          break;
        case 197:
          shift = 181;
          break;
        case 198:
          shift = 184;
          break;
        case 199:
          shift = 118;
          break;
        case 200:
          shift = 57;
          break;
        case 201:
          shift = 243;
          break;
        case 202:
          shift = 228;
          break;
        case 203:
          shift = 126;
          break;
        case 204:
          shift = 28;
          break;
        case 205:
          shift = 241;
          break;
        case 206:
          shift = 128;
          break;
        case 207:
          shift = 209;
          break;
        case 208:
          shift = 220;
          break;
        case 209:
          shift = 151;
          break;
        case 210:
          shift = 237;
          break;
        case 211:
          shift = 234;
          break;
        case 212:
          shift = 192;
          break;
        case 213:
          shift = 102;
          break;
        case 214:
          shift = 152;
          break;
        case 215:
          shift = 47;
          break;
        case 216:
          shift = 157;
          break;
        case 217:
          shift = 32;
          break;
        case 218:
          shift = 117;
          break;
        case 219:
          shift = 203;
          break;
        case 220:
          shift = 156;
          break;
        case 221:
          shift = 251;
          break;
        case 222:
          shift = 93;
          break;
        case 223:
          shift = 51;
          break;
        case 224:
          shift = 89;
          break;
        case 225:
          shift = 80;
          break;
        case 226:
          shift = 120;
          break;
        case 227:
          shift = 96;
          break;
        case 228:
          shift = 141;
          break;
        case 229:
          shift = 183;
          break;
        case 230:
          shift = 248;
          break;
        case 231:
          shift = 240;
          break;
        case 232:
          shift = 254;
          break;
        case 233:
          shift = 44;
          break;
        case 234:
          shift = 161;
          break;
        case 235:
          shift = 177;
          break;
        case 236:
          shift = 79;
          break;
        case 237:
          shift = 110;
          break;
        case 238:
          shift = 200;
          break;
        case 239:
          shift = 238;
          break;
        case 240:
          shift = 61;
          break;
        case 241:
          shift = 221;
          break;
        case 242:
          shift = 13;
          break;
        case 243:
          shift = 211;
          break;
        case 244:
          shift = 9;
          break;
        case 245:
          shift = 87;
          break;
        case 246:
          shift = 2;
          break;
        case 247:
          shift = 175;
          break;
        case 248:
          shift = 252;
          break;
        case 249:
          shift = 173;
          break;
        case 250:
          shift = 132;
          break;
        case 251:
          shift = 104;
          break;
        case 252:
          shift = 20;
          break;
        case 253:
          shift = 36;
          break;
        case 254:
          shift = 133;
          break;
        default:
          shift = 75;
          break;
      }

      // Example: if mixed had low byte 10 and the shift were 74, then 10 - 74 = -64, which wraps
      // to 192.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // The odd-position key uses bits 8 to 15 of mixed, wrapped the same way into 0 to 255.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate running keys. After each char, its key is rotated
      // right by 3 within 8 bits and XORed with the char just produced, so each output depends on
      // earlier ones of the same parity; for example, 192 rotates to 24 before that XOR.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      // Interned and cached. Concurrent first calls for one slot may each decode it, but they
      // store equal text.
      DECODED_STRINGS[slot] = new String(chars).intern();
    }

    return DECODED_STRINGS[slot];
  }

  /**
   * The unchecked cast to T, inferred as RuntimeException at call sites, lets any Throwable,
   * checked ones included, be thrown without a throws clause. The method never returns, and
   * callers write throw sneakyThrow(...) so the compiler treats that path as ending.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
