/*
 * Builds a list of tip options when a session is set up and, on request, asks a remote session
 * client to load data and records the outcome in session properties. The constructor works out its
 * flags and tips in a fixed order and then calls a refresh step that derives three properties from
 * those flags. loadTipsAsync collects the names of map entries whose value is true, picks one of
 * two request forms on a consent comparison, and attaches a callback that writes either a result
 * or an error property. Members are reached through ReflectionBridge by numeric identifiers
 * combined with a key, and message text comes from an encoded table that decodeString decodes
 * lazily and caches.
 */
package com.intellij.ide.dispatch;

import com.intellij.account.model.ModelNode;
import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.client.consent.ConsentState;
import com.intellij.ide.consent.dialogs.Connection;
import com.intellij.ide.client.session.ActionContext;
import com.intellij.ide.client.session.ListRenderer;
import com.intellij.ide.client.session.RemoteSessionClient;
import com.intellij.ide.stats.events.DialogResult;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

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

import org.jetbrains.annotations.NotNull;

/**
 * Gets its property storage from SessionProperties. setFlag, hasFlag, readFlag and loadTipsAsync
 * override members that SessionProperties or SessionModel declare.
 */
public final class SubscriptionTipsController extends SessionProperties implements SessionModel {
  private static final Logger LOG;
  /**
   * True only when the session key passed to the constructor equals the key that the context
   * returns for the current user.
   */
  private final boolean isSameUser;
  private final boolean isEnabled;
  private final @NotNull Executor executor;
  /**
   * Not final because the constructor assigns it through a ReflectionBridge field handle rather
   * than by plain assignment.
   */
  private @NotNull RemoteSessionClient sessionService;
  private final @NotNull ApplicationInfoEx appInfo;
  /**
   * A LinkedHashMap keeps its keys in insertion order, so walking its entries yields them in the
   * order they were put.
   */
  private final Map<String, Boolean> dismissedTips = new LinkedHashMap<>();
  /**
   * Holds the list that the constructor builds; depending on the flags it has zero, one or two
   * items.
   */
  private final List<OptionItem> tips;
  private final boolean isSubscriptionAllowed;
  /**
   * Both arrays have 21 slots, and strings[i] caches the decoded form of encodedStrings[i]; any
   * index outside 0 to 20 throws ArrayIndexOutOfBoundsException.
   */
  private static final String[] encodedStrings;
  private static final String[] strings;

  // Decodes the packed string table that decodeString reads from
  static {
    // Pass state: pos starts at -1 so the pre-increment inside substring makes the first chunk
    // begin at 0, and chunkLength starts as the code of a char literal.
    String[] decoded = new String[21];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    int chunkLength = '5';
    int pos = -1;
    int xorKey = 90;
    boolean lastPart = false;
    while (true) {
      // Java evaluates ++pos before pos + chunkLength, so with pos -1 and length 53 this reads
      // substring(0, 53).
      String sub = data.substring(++pos, pos + chunkLength);
      char[] arr = sub.toCharArray();
      int j = 0;
      do {
        int c;
        // Each character is XORed with xorKey combined with one of seven constants chosen by its
        // position modulo 7, so positions 0 and 7 use the same constant.
        switch (j % 7) {
          case 0: c = 5; break;
          case 1: c = 102; break;
          case 2: c = 1; break;
          case 3: c = 8; break;
          case 4: c = 6; break;
          case 5: c = 54; break;
          default: c = 118;
        }
        arr[j] = (char) (arr[j] ^ (xorKey ^ c));
        j++;
      } while (j < arr.length);
      // Interning makes every decoded entry the canonical String instance for its text.
      decoded[count++] = new String(arr).intern();

      // After a chunk, pos points at the character that holds the next chunk's length; the ++pos
      // at the top of the loop then steps past it. For example, a chunk at 0 of length 53 leaves
      // pos at 53, charAt(53) gives the next length, and the next chunk starts at 54.
      if ((pos += chunkLength) < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      // The loop runs two passes: when the first pass runs out of data it loads a second source
      // with its own length and key, and the second pass ends the loop.
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0015';
      pos = -1;
      xorKey = 34;
      lastPart = true;
    }
    encodedStrings = decoded;
    // Starts empty; decodeString fills slots on first use.
    strings = new String[21];
    // The logger is created last, after both string tables exist.
    LOG = Logger.getInstance(SubscriptionTipsController.class);
  }

  /**
   * Order matters: flags and the client must be in place before the tips are built and before the
   * refresh step reads the flags at the end.
   */
  public SubscriptionTipsController(@NotNull SessionKey sessionKey,
                                    @NotNull ActionContext context,
                                    @NotNull Connection connection,
                                    @NotNull Executor executor,
                                    @NotNull long key,
                                    @NotNull ApplicationInfoEx appInfo,
                                    @NotNull ListRenderer presentation) {
    // Every derived key is the incoming key XORed with a fixed constant, so one key argument
    // yields a different value for each lookup.
    super(sessionKey, key ^ 0x4dff701fe52cL, context, connection, presentation);
    try {
      Object[] userArgs = ReflectionBridge.args(key ^ 0x7934c6980253L);
      Method userMethod = ReflectionBridge.method(6900958437328652163L, key);
      // The context is asked for its current user key; a null result makes equals below return
      // false, since sessionKey itself is not null.
      SessionKey currentKey = (SessionKey) invoke(userMethod, context, userArgs);
      isSameUser = sessionKey.equals(currentKey);

      Object[] enabledArgs = ReflectionBridge.args(key ^ 0x69cb2ee0d34fL, sessionKey);
      Method enabledMethod = ReflectionBridge.method(6636037286671834667L, key);
      // The Boolean result is unboxed, so a null result throws NullPointerException here.
      isEnabled = (Boolean) invoke(enabledMethod, context, enabledArgs);

      this.executor = executor;
      RemoteSessionClient client = new RemoteSessionClient(connection, context, sessionKey, key ^ 0x90e33b6d9bdL);
      // The client is stored before the tips are built and before the refresh runs, so both of
      // those steps can already read it.
      ReflectionBridge.field(6654667710863453309L, key).set(this, client);
      this.appInfo = appInfo;

      // These arguments take the (SessionKey, long, ActionContext) shape that collectTips
      // declares, and the call is made on this instance.
      Object[] tipsArgs = ReflectionBridge.args(sessionKey, key ^ 0x4617acf85adeL, context);
      Method tipsMethod = ReflectionBridge.method(6655663645806023391L, key);
      tips = (List) invoke(tipsMethod, this, tipsArgs);
      ((List) ReflectionBridge.field(6655562866508986824L, key).get(this)).forEach((Consumer<OptionItem>) tip -> {
        try {
          long lambdaKey = 86165955379518L;
          Object tipStates = ReflectionBridge.field(-8948699780525852512L, lambdaKey).get(this);
          Object[] idArgs = ReflectionBridge.noArgs();
          Method idMethod = ReflectionBridge.method(-8948786625949167008L, lambdaKey);
          Object tipId = invoke(idMethod, tip, idArgs);
          Object[] putArgs = ReflectionBridge.args(tipId, Boolean.valueOf(false));
          Method putMethod = ReflectionBridge.method(-9178020501002666082L, lambdaKey);
          invoke(putMethod, tipStates, putArgs);
        } catch (Throwable thrown) {
          // A lambda cannot throw checked exceptions, so anything caught here is rethrown
          // unchecked through sneakyThrow.
          throw sneakyThrow(thrown);
        }
      });

      Object[] accessArgs = ReflectionBridge.args(sessionKey, key ^ 0x906296953c3L, context);
      Method accessMethod = ReflectionBridge.method(6900673404937275980L, key);
      // A null target means the resolved method is static.
      isSubscriptionAllowed = (Boolean) invoke(accessMethod, null, accessArgs);

      Object[] refreshArgs = ReflectionBridge.args(key ^ 0x43a45a5935cfL);
      Method refreshMethod = ReflectionBridge.method(6655318692737984775L, key);
      // Runs last so that the derived properties see the final values of every field set above.
      invoke(refreshMethod, this, refreshArgs);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public SubscriptionTipsController(@NotNull SessionKey sessionKey,
                                    @NotNull long key,
                                    @NotNull ActionContext context,
                                    @NotNull Connection connection,
                                    @NotNull Executor executor,
                                    @NotNull ListRenderer presentation) {
    // Both arguments are computed inline because this(...) must be the first statement; the
    // incoming key is XORed with different constants for the delegate and for resolveAppInfo.
    this(sessionKey, context, connection, executor, key ^ 0x29ed24f5dfc8L, resolveAppInfo(key ^ 0x2afb50a667d6L), presentation);
  }

  /**
   * Writes three properties through the same setter, each passed the same setterKey derived from
   * the key argument.
   */
  private void refreshState(long key) {
    try {
      long setterKey = key ^ 0x3c81fdb0c09eL;
      // A null argument to get means the property handle is a static field.
      Object firstProperty = ReflectionBridge.field(7607282636088300744L, key).get(null);
      Object[] valueArgs = ReflectionBridge.args(ReflectionBridge.field(7607156525896125447L, key).get(this));
      Method valueMethod = ReflectionBridge.method(7622137459162420249L, key);
      // The first value comes from a static method applied to a field of this instance.
      Object firstValue = invoke(valueMethod, null, valueArgs);
      Object[] firstArgs = ReflectionBridge.args(firstProperty, firstValue, setterKey);
      Method firstSetter = ReflectionBridge.method(7654792706573604899L, key);
      invoke(firstSetter, this, firstArgs);

      PropertyKey secondProperty = (PropertyKey) ReflectionBridge.field(7632892166845893826L, key).get(null);
      // 30 while the flag is set, no value otherwise
      Integer secondValue = ReflectionBridge.field(7607784995394756027L, key).getBoolean(this) ? Integer.valueOf(30) : null;
      Object[] secondArgs = ReflectionBridge.args(secondProperty, secondValue, setterKey);
      Method secondSetter = ReflectionBridge.method(7654792706573604899L, key);
      invoke(secondSetter, this, secondArgs);

      PropertyKey thirdProperty = (PropertyKey) ReflectionBridge.field(7607286984817494246L, key).get(null);
      // This reads the same field that decides the value of 30 above, so this property is true
      // whenever the previous one holds 30, and also when the second field is set.
      boolean thirdValue = ReflectionBridge.field(7607784995394756027L, key).getBoolean(this)
                           || ReflectionBridge.field(7607867749917418796L, key).getBoolean(this);
      Object[] thirdArgs = ReflectionBridge.args(thirdProperty, Boolean.valueOf(thirdValue), setterKey);
      Method thirdSetter = ReflectionBridge.method(7654792706573604899L, key);
      invoke(thirdSetter, this, thirdArgs);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Derives all its keys from one fixed constant, checks a state, builds the request, and returns
   * a future that completes after the callback below has run.
   */
  @Override
  public CompletionStage<Void> loadTipsAsync() {
    try {
      long key = 99840907521578L;
      long stateKey = key ^ 0x6caf11c007ceL;
      long skippedKey = key ^ 0x6272297c001fL;
      // A 64-bit key is split into its upper part and its low 16 bits, the reverse of the keyPart
      // << 16 | keyTail step in setFlag. For example 0x123456789ABC splits into 0x12345678 and
      // 0x9ABC, and putting them back together restores the value for any key below 2^48.
      long skippedKeyHigh = skippedKey >>> 16;
      int skippedKeyLow = (int) (skippedKey << 48 >>> 48);
      long setterKey = key ^ 0x641c7d2e05d2L;
      long consentKey = key ^ 0x6e4caa33d5aeL;
      long requestKey = key ^ 0x158375bb69c0L;
      long listRequestKey = key ^ 0x2bb3ea9cbc41L;
      long listRequestKeyHigh = listRequestKey >>> 16;
      int listRequestKeyLow = (int) (listRequestKey << 48 >>> 48);

      Object[] stateArgs = ReflectionBridge.args(ReflectionBridge.field(-6027048975320364037L, key).get(null), stateKey);
      Method stateMethod = ReflectionBridge.method(-5789183816637885748L, key);
      // The state is looked up from a static field value and stateKey, and later steps read from
      // it twice.
      TipState state = (TipState) invoke(stateMethod, this, stateArgs);
      Object[] skippedArgs = ReflectionBridge.args(skippedKeyHigh, (char) skippedKeyLow);
      Method skippedMethod = ReflectionBridge.method(-6030440316182382178L, key);
      // When the state reports true, loading stops: the same decoded text is logged as an error
      // and thrown as IllegalStateException.
      boolean skipped = (Boolean) invoke(skippedMethod, state, skippedArgs);
      if (skipped) {
        String errorText = decodeString(-97778220 - -27693, -97778220 - -28921, (int) key);
        ((Logger) ReflectionBridge.field(-5991527880269828112L, key).get(null)).error(errorText);
        throw new IllegalStateException(errorText);
      }

      // The pipeline below turns the entries of this source into a list of names: it keeps only
      // the entries whose value is true, maps each one to a String, and collects the results.
      Object source = ReflectionBridge.field(-5990983334248196172L, key).get(this);
      Object[] entriesArgs = ReflectionBridge.noArgs();
      Method entriesMethod = ReflectionBridge.method(-5785390715381810744L, key);
      Object entries = invoke(entriesMethod, source, entriesArgs);
      Object[] streamArgs = ReflectionBridge.noArgs();
      Method streamMethod = ReflectionBridge.method(-6034106832655854272L, key);
      Object entryStream = invoke(streamMethod, entries, streamArgs);
      // The value cast to Boolean is unboxed to the predicate's boolean result, so an entry with a
      // null value throws NullPointerException.
      Object[] filterArgs = ReflectionBridge.args((Predicate<Map.Entry>) entry -> {
        try {
          long lambdaKey = 56709449224315L;
          Object[] valueArgs = ReflectionBridge.noArgs();
          Method valueMethod = ReflectionBridge.method(-7933364180772885453L, lambdaKey);
          Object value = invoke(valueMethod, entry, valueArgs);
          return (Boolean) value;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method filterMethod = ReflectionBridge.method(-6043672202847104581L, key);
      Object filtered = invoke(filterMethod, entryStream, filterArgs);
      Object[] mapArgs = ReflectionBridge.args((Function<Map.Entry, String>) entry -> {
        try {
          long lambdaKey = 25035912921692L;
          Object[] nameArgs = ReflectionBridge.noArgs();
          Method nameMethod = ReflectionBridge.method(4882487532244256216L, lambdaKey);
          Object name = invoke(nameMethod, entry, nameArgs);
          return (String) name;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method mapMethod = ReflectionBridge.method(-5776894153121974191L, key);
      Object mapped = invoke(mapMethod, filtered, mapArgs);
      Object[] collectArgs = ReflectionBridge.noArgs();
      Method collectMethod = ReflectionBridge.method(-6043274349824415741L, key);
      List list = (List) invoke(collectMethod, mapped, collectArgs);

      // Before the request is made, a consent property is set from a static value that takes no
      // arguments.
      Object consentProperty = ReflectionBridge.field(-6030783786258320319L, key).get(null);
      Object[] consentValueArgs = ReflectionBridge.noArgs();
      Method consentValueMethod = ReflectionBridge.method(-6033128342978717227L, key);
      Object consentValue = invoke(consentValueMethod, null, consentValueArgs);
      Object[] consentSetArgs = ReflectionBridge.args(consentProperty, consentValue, setterKey);
      Method consentSetter = ReflectionBridge.method(-5803149849133261457L, key);
      invoke(consentSetter, this, consentSetArgs);
      Object[] consentStateArgs = ReflectionBridge.args(consentKey);
      Method consentStateMethod = ReflectionBridge.method(-6030843212575194858L, key);
      Object consentState = invoke(consentStateMethod, state, consentStateArgs);
      // The comparison uses == against a static constant, meaning identity, as is usual for enum
      // values.
      boolean stateMatches = consentState == (ConsentState) ReflectionBridge.field(-5807559032381863551L, key).get(null);

      CompletableFuture future;
      // Making the request and attaching its callback both happen while holding the monitor of the
      // context object, so other code that locks the same object cannot run in between.
      synchronized ((ActionContext) ReflectionBridge.field(-6030467804894161903L, key).get(this)) {
        CompletableFuture request;
        // When the consent state matches, the request carries only a key; otherwise it also
        // carries the collected list of names, with the key split into its upper part and a char.
        if (stateMatches) {
          Object service = ReflectionBridge.field(-5991693783920485122L, key).get(this);
          Object[] requestArgs = ReflectionBridge.args(requestKey);
          Method requestMethod = ReflectionBridge.method(-6028470817018589796L, key);
          request = (CompletableFuture) invoke(requestMethod, service, requestArgs);
        } else {
          Object service = ReflectionBridge.field(-5991693783920485122L, key).get(this);
          Object[] requestArgs = ReflectionBridge.args(listRequestKeyHigh, list, (char) listRequestKeyLow);
          Method requestMethod = ReflectionBridge.method(-6028406652283367737L, key);
          request = (CompletableFuture) invoke(requestMethod, service, requestArgs);
        }
        // The callback receives either a result or an error and returns null, so the resulting
        // future carries no value. stateMatches can be captured because it is assigned only once.
        Object[] handleArgs = ReflectionBridge.args((BiFunction<ModelNode, Throwable, Void>) (result, error) -> {
          try {
            long lambdaKey = 132413492749540L;
            long resultKey = lambdaKey ^ 0x7ca5b6c79304L;
            long resultKeyHigh = resultKey >>> 16;
            int resultKeyLow = (int) (resultKey << 48 >>> 48);
            long propertyKey = lambdaKey ^ 0x46bf93cf4f1cL;
            long clearKey = lambdaKey ^ 0x543b6c95ef94L;
            long errorKey = lambdaKey ^ 0xb77c6fdbb89L;
            long errorKeyHigh = errorKey >>> 16;
            int errorKeyLow = (int) (errorKey << 48 >>> 48);
            // On success it records a dialog result that depends on stateMatches, stores the
            // wrapped result, and clears the error property through a separate method, passing
            // null.
            if (error == null) {
              DialogResult dialogResult = stateMatches
                                          ? (DialogResult) ReflectionBridge.field(-1830369922502310792L, lambdaKey).get(null)
                                          : (DialogResult) ReflectionBridge.field(-1831730694164104119L, lambdaKey).get(null);
              Object[] dialogArgs = ReflectionBridge.args(resultKeyHigh, dialogResult, (char) resultKeyLow);
              Method dialogMethod = ReflectionBridge.method(-1834648128032310632L, lambdaKey);
              invoke(dialogMethod, this, dialogArgs);
              // This property handle is the same one the failure branch reads, so both paths write
              // the same result slot.
              Object resultProperty = ReflectionBridge.field(-1837335905023394161L, lambdaKey).get(null);
              Object[] wrapArgs = ReflectionBridge.args(result);
              Method wrapMethod = ReflectionBridge.method(-1837122020668688490L, lambdaKey);
              Object wrapped = invoke(wrapMethod, null, wrapArgs);
              Object[] resultSetArgs = ReflectionBridge.args(resultProperty, wrapped, propertyKey);
              Method resultSetter = ReflectionBridge.method(-1893425721608661087L, lambdaKey);
              invoke(resultSetter, this, resultSetArgs);
              Object[] clearArgs = ReflectionBridge.args(ReflectionBridge.field(-1833358552777881270L, lambdaKey).get(null), clearKey, null);
              Method clearMethod = ReflectionBridge.method(-1834451733491146021L, lambdaKey);
              invoke(clearMethod, this, clearArgs);
              return null;
            }
            // On failure the result slot is set to a wrapped null first, and then the error
            // property gets a value built from the Throwable.
            Object emptyProperty = ReflectionBridge.field(-1837335905023394161L, lambdaKey).get(null);
            Object[] emptyArgs = ReflectionBridge.args((Object) null);
            Method emptyMethod = ReflectionBridge.method(-1837122020668688490L, lambdaKey);
            Object emptyValue = invoke(emptyMethod, null, emptyArgs);
            Object[] emptySetArgs = ReflectionBridge.args(emptyProperty, emptyValue, propertyKey);
            Method emptySetter = ReflectionBridge.method(-1893425721608661087L, lambdaKey);
            invoke(emptySetter, this, emptySetArgs);

            Object errorProperty = ReflectionBridge.field(-1833358552777881270L, lambdaKey).get(null);
            Object[] errorArgs = ReflectionBridge.args(errorKeyHigh, (char) errorKeyLow, error);
            Method errorMethod = ReflectionBridge.method(-1834379232216549972L, lambdaKey);
            Object errorValue = invoke(errorMethod, null, errorArgs);
            Object[] errorSetArgs = ReflectionBridge.args(errorProperty, errorValue, propertyKey);
            Method errorSetter = ReflectionBridge.method(-1893425721608661087L, lambdaKey);
            invoke(errorSetter, this, errorSetArgs);
            return null;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, ReflectionBridge.field(-5991549958616144637L, key).get(this));
        Method handleMethod = ReflectionBridge.method(-6033015116316963458L, key);
        future = (CompletableFuture) invoke(handleMethod, request, handleArgs);
      }
      return future;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The key is put back together from its two parts and used to find the flag store; flagName is
   * then put there with flagValue, replacing any earlier value.
   */
  @Override
  public void setFlag(String flagName, boolean flagValue, long keyPart, char keyTail) {
    try {
      // Shifts bind tighter than |, so this is (keyPart << 16) | low 16 bits of keyTail. For
      // example keyPart 1 and keyTail 2 give 0x10002; the << 48 >>> 48 step keeps only the low 16
      // bits, which a char already fits in.
      long key = keyPart << 16 | (long) keyTail << 48 >>> 48;
      Object flags = ReflectionBridge.field(13169058897886017L, key).get(this);
      Object[] putArgs = ReflectionBridge.args(flagName, Boolean.valueOf(flagValue));
      Method putMethod = ReflectionBridge.method(234190741184330879L, key);
      invoke(putMethod, flags, putArgs);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasFlag(long keyPart, String flagName, char keyTail) {
    try {
      long key = keyPart << 16 | (long) keyTail << 48 >>> 48;
      // Boolean.TRUE.equals returns false for a missing name or a null value instead of throwing,
      // so only a stored true counts.
      Boolean expected = Boolean.TRUE;
      Object flags = ReflectionBridge.field(-5987885501210306679L, key).get(this);
      Object[] getArgs = ReflectionBridge.args(flagName);
      Method getMethod = ReflectionBridge.method(-5786924958037652543L, key);
      Object value = invoke(getMethod, flags, getArgs);
      return expected.equals(value);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean readFlag(long keyPart, char keyTail) {
    try {
      // Reads a primitive boolean field; the key is put together the same way as in setFlag.
      return ReflectionBridge.field(-9039428554694957726L, keyPart << 16 | (long) keyTail << 48 >>> 48)
        .getBoolean(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a subscription tip and a default tip, then chooses which to return from two boolean
   * fields and the application info.
   */
  @NotNull
  private List collectTips(@NotNull SessionKey userId, @NotNull long key, @NotNull ActionContext context) {
    try {
      long formatKey = key ^ 0x3d54eba7fa88L;
      long formatKeyHigh = formatKey >>> 16;
      int formatKeyLow = (int) (formatKey << 48 >>> 48);
      // A null argument is reported through a static method taking an int code, as failFast does;
      // codes 12 and 13 lead failFast to throw IllegalArgumentException.
      if (userId == null) {
        Object[] reportArgs = ReflectionBridge.args(12);
        Method report = ReflectionBridge.method(470062502123769461L, key);
        invoke(report, null, reportArgs);
      }
      if (context == null) {
        Object[] reportArgs = ReflectionBridge.args(13);
        Method report = ReflectionBridge.method(470062502123769461L, key);
        invoke(report, null, reportArgs);
      }

      // The subscription tip's text comes from a pattern filled with the user name that the
      // context returns for userId.
      String subTipName = decodeString(-1944816660 + -(char) -25713, -1944816660 + -(char) -29867, (int) key);
      char formatKeyChar = (char) formatKeyLow;
      String subTipPattern = decodeString(-1944816660 + -(char) -25714, 1944816660 + (char) -11450, (int) key);
      Object[] patternParams = new Object[1];
      Object[] userNameArgs = ReflectionBridge.args(userId);
      Method userNameMethod = ReflectionBridge.method(366840305216097709L, key);
      patternParams[0] = (String) invoke(userNameMethod, context, userNameArgs);
      Object[] subTextArgs = ReflectionBridge.args(formatKeyHigh, formatKeyChar, subTipPattern, patternParams);
      Method subTextMethod = ReflectionBridge.method(373286838600444446L, key);
      String subText = (String) invoke(subTextMethod, null, subTextArgs);
      OptionItem subscriptionTip = new OptionItem(subTipName, subText);

      // The default tip's pattern is formatted with an empty parameter array.
      String name = decodeString(-1944816660 + -(char) -25715, -1944816660 - 31673, (int) key);
      Object[] textArgs = ReflectionBridge.args(formatKeyHigh, (char) formatKeyLow,
                                                decodeString(-1944816660 + -(char) -25708, 1944816660 + (char) -4574, (int) key), new Object[0]);
      Method textMethod = ReflectionBridge.method(373286838600444446L, key);
      String text = (String) invoke(textMethod, null, textArgs);
      OptionItem defaultTip = new OptionItem(name, text);

      // With neither flag set the result is an empty list; a null list is reported with code 14.
      boolean firstFlag = ReflectionBridge.field(469867045801718442L, key).getBoolean(this);
      if (!firstFlag) {
        boolean secondFlag = ReflectionBridge.field(469947603427723837L, key).getBoolean(this);
        if (!secondFlag) {
          Object[] emptyArgs = ReflectionBridge.noArgs();
          Method emptyMethod = ReflectionBridge.method(429700862327682316L, key);
          List list = (List) invoke(emptyMethod, null, emptyArgs);
          if (list != null) {
            return list;
          }
          Object[] reportArgs = ReflectionBridge.args(14);
          Method report = ReflectionBridge.method(470062502123769461L, key);
          invoke(report, null, reportArgs);
          return list;
        }
      }

      // Reaching here with the first flag still false means the second flag is true, so both tips
      // are returned as a pair, the subscription tip first; a null pair is reported with code 15.
      if (!ReflectionBridge.field(469867045801718442L, key).getBoolean(this)) {
        Object[] pairArgs = ReflectionBridge.args(subscriptionTip, defaultTip);
        Method pairMethod = ReflectionBridge.method(469798748770457955L, key);
        List list = (List) invoke(pairMethod, null, pairArgs);
        if (list != null) {
          return list;
        }
        Object[] reportArgs = ReflectionBridge.args(15);
        Method report = ReflectionBridge.method(470062502123769461L, key);
        invoke(report, null, reportArgs);
        return list;
      }

      ApplicationInfoEx info = (ApplicationInfoEx) ReflectionBridge.field(469526414120457285L, key).get(this);
      // With the first flag set but no subscription form id, the result is an empty list; a null
      // list is reported with code 16.
      if (info.getSubscriptionFormId() == null) {
        Object[] emptyArgs = ReflectionBridge.noArgs();
        Method emptyMethod = ReflectionBridge.method(429700862327682316L, key);
        List list = (List) invoke(emptyMethod, null, emptyArgs);
        if (list != null) {
          return list;
        }
        Object[] reportArgs = ReflectionBridge.args(16);
        Method report = ReflectionBridge.method(470062502123769461L, key);
        invoke(report, null, reportArgs);
        return list;
      }

      ArrayList list = new ArrayList<>();
      boolean buySubscriptions = ((ApplicationInfoEx) ReflectionBridge.field(469526414120457285L, key).get(this))
        .areSubscriptionTipsAvailable();
      // The subscription tip is added only when the application info says subscription tips are
      // available, while the default tip is always added last, so the list holds one or two items.
      if (buySubscriptions) {
        Object[] addArgs = ReflectionBridge.args(subscriptionTip);
        Method addMethod = ReflectionBridge.method(365681793005773737L, key);
        invoke(addMethod, list, addArgs);
      }
      Object[] addArgs = ReflectionBridge.args(defaultTip);
      Method addMethod = ReflectionBridge.method(365681793005773737L, key);
      ((Boolean) invoke(addMethod, list, addArgs)).booleanValue();
      if (list == null) {
        Object[] reportArgs = ReflectionBridge.args(17);
        Method report = ReflectionBridge.method(470062502123769461L, key);
        invoke(report, null, reportArgs);
      }
      return list;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Uses the running application's info when an application exists, and otherwise or on a null
   * result falls back to the shadow instance. The cast throws ClassCastException if the object
   * found is not an ApplicationInfoEx.
   */
  private static ApplicationInfoEx resolveAppInfo(long key) {
    ApplicationInfo info = null;
    if (ApplicationManager.getApplication() != null) {
      info = ApplicationInfo.getInstance();
    }
    if (info == null) {
      info = ApplicationInfoImpl.getShadowInstance();
    }
    return (ApplicationInfoEx) info;
  }

  /**
   * Never returns normally: it formats a message chosen by the code and throws it.
   */
  private static void failFast(int code) {
    long key = 7499284057067L;
    String message;
    // Codes 14 to 17 share one message and two parameters and throw IllegalStateException; every
    // other code gets three parameters and throws IllegalArgumentException. For example code 15
    // gives two parameters and IllegalStateException, and code 12 gives three and
    // IllegalArgumentException.
    switch (code) {
      case 14, 15, 16, 17 -> message = decodeString(-271183830 - -18332, -271183830 - -26490, (int) key);
      default -> message = decodeString(-271183830 - -18331, -271183830 - -12337, (int) key);
    }

    int paramCount;
    switch (code) {
      case 14, 15, 16, 17 -> paramCount = 2;
      default -> paramCount = 3;
    }
    Object[] params = new Object[paramCount];

    switch (code) {
      case 1, 7, 13 -> params[0] = decodeString(-271183830 - -18334, -271183830 - -24372, (int) key);
      case 2, 8 -> params[0] = decodeString(-271183830 - -18335, 271183830 - 27982, (int) key);
      case 3, 9 -> params[0] = decodeString(-271183830 - -18336, 271183830 - 22065, (int) key);
      case 4 -> params[0] = decodeString(-271183830 - -18337, -271183830 - -23935, (int) key);
      case 5, 10 -> params[0] = decodeString(-271183830 - -18338, 271183830 + 3468, (int) key);
      case 11 -> params[0] = decodeString(-271183830 - -18339, -271183830 - -16372, (int) key);
      case 12 -> params[0] = decodeString(-271183830 - -18340, -271183830 - 481, (int) key);
      case 14, 15, 16, 17 -> params[0] = decodeString(-271183830 - -18341, -271183830 - -12978, (int) key);
      default -> params[0] = decodeString(-271183830 - -18333, 271183830 - 11284, (int) key);
    }
    switch (code) {
      case 14, 15, 16, 17 -> params[1] = decodeString(-271183830 - -18343, 271183830 - 10913, (int) key);
      default -> params[1] = decodeString(-271183830 - -18342, 271183830 - 17821, (int) key);
    }
    switch (code) {
      case 11 -> params[2] = decodeString(-271183830 - -18345, 271183830 - 26916, (int) key);
      case 12, 13 -> params[2] = decodeString(-271183830 - -18346, 271183830 - 23003, (int) key);
      // This empty case is needed because codes 14 to 17 get an array of length 2, so writing
      // params[2] would throw ArrayIndexOutOfBoundsException.
      case 14, 15, 16, 17 -> {
      }
      default -> params[2] = decodeString(-271183830 - -18344, 271183830 - 941, (int) key);
    }

    String fullMessage = String.format(message, params);
    throw switch (code) {
      case 14, 15, 16, 17 -> new IllegalStateException(fullMessage);
      default -> new IllegalArgumentException(fullMessage);
    };
  }

  /**
   * Returns the cached string when it exists; otherwise it decodes the entry once, interns it and
   * stores it.
   */
  private static String decodeString(int keyPos, int value, int keyExpr) {
    // The index is masked to 16 bits, but it must land in 0 to 20 or the array access throws.
    int val = (keyPos ^ keyExpr ^ 0xffffdc2b) & 0xffff;
    if (strings[val] == null) {
      char[] encoded = encodedStrings[val].toCharArray();
      int key;
      // The low byte of the first encoded character selects one of 256 table values that feed both
      // starting keys.
      int mask = encoded[0] & 0xFF;
      switch (mask) {
        case 0 -> key = 192;
        case 1 -> key = 86;
        case 2 -> key = 185;
        case 3 -> key = 104;
        case 4 -> key = 145;
        case 5 -> key = 190;
        case 6 -> key = 88;
        case 7 -> key = 43;
        case 8 -> key = 245;
        case 9 -> key = 152;
        case 10 -> key = 213;
        case 11 -> key = 39;
        case 12 -> key = 101;
        case 13 -> key = 252;
        case 14 -> key = 161;
        case 15 -> key = 90;
        case 16 -> key = 132;
        case 17 -> key = 99;
        case 18 -> key = 71;
        case 19 -> key = 91;
        case 20 -> key = 112;
        case 21 -> key = 13;
        case 22 -> key = 10;
        case 23 -> key = 188;
        case 24 -> key = 205;
        case 25 -> key = 35;
        case 26 -> key = 18;
        case 27 -> key = 76;
        case 28 -> key = 179;
        case 29 -> key = 229;
        case 30 -> key = 98;
        case 31 -> key = 11;
        case 32 -> key = 248;
        case 33 -> key = 37;
        case 34 -> key = 216;
        case 35 -> key = 206;
        case 36 -> key = 253;
        case 37 -> key = 147;
        case 38 -> key = 211;
        case 39 -> key = 9;
        case 40 -> key = 227;
        case 41 -> key = 170;
        case 42 -> key = 159;
        case 43 -> key = 214;
        case 44 -> key = 193;
        case 45 -> key = 235;
        case 46 -> key = 85;
        case 47 -> key = 108;
        case 48 -> key = 50;
        case 49 -> key = 20;
        case 50 -> key = 220;
        case 51 -> key = 69;
        case 52 -> key = 182;
        case 53 -> key = 0;
        case 54 -> key = 138;
        case 55 -> key = 64;
        case 56 -> key = 110;
        case 57 -> key = 197;
        case 58 -> key = 200;
        case 59 -> key = 1;
        case 60 -> key = 122;
        case 61 -> key = 56;
        case 62 -> key = 146;
        case 63 -> key = 51;
        case 64 -> key = 194;
        case 65 -> key = 242;
        case 66 -> key = 153;
        case 67 -> key = 62;
        case 68 -> key = 34;
        case 69 -> key = 44;
        case 70 -> key = 61;
        case 71 -> key = 107;
        case 72 -> key = 111;
        case 73 -> key = 31;
        case 74 -> key = 33;
        case 75 -> key = 244;
        case 76 -> key = 223;
        case 77 -> key = 66;
        case 78 -> key = 175;
        case 79 -> key = 228;
        case 80 -> key = 171;
        case 81 -> key = 240;
        case 82 -> key = 7;
        case 83 -> key = 28;
        case 84 -> key = 128;
        case 85 -> key = 212;
        case 86 -> key = 218;
        case 87 -> key = 230;
        case 88 -> key = 249;
        case 89 -> key = 23;
        case 90 -> key = 210;
        case 91 -> key = 75;
        case 92 -> key = 29;
        case 93 -> key = 2;
        case 94 -> key = 143;
        case 95 -> key = 96;
        case 96 -> key = 217;
        case 97 -> key = 15;
        case 98 -> key = 168;
        case 99 -> key = 239;
        case 100 -> key = 155;
        case 101 -> key = 183;
        case 102 -> key = 162;
        case 103 -> key = 139;
        case 104 -> key = 140;
        case 105 -> key = 118;
        case 106 -> key = 172;
        case 107 -> key = 116;
        case 108 -> key = 70;
        case 109 -> key = 225;
        case 110 -> key = 129;
        case 111 -> key = 157;
        case 112 -> key = 133;
        case 113 -> key = 6;
        case 114 -> key = 196;
        case 115 -> key = 87;
        case 116 -> key = 25;
        case 117 -> key = 38;
        case 118 -> key = 167;
        case 119 -> key = 4;
        case 120 -> key = 95;
        case 121 -> key = 187;
        case 122 -> key = 236;
        case 123 -> key = 60;
        case 124 -> key = 195;
        case 125 -> key = 67;
        case 126 -> key = 154;
        case 127 -> key = 58;
        case 128 -> key = 81;
        case 129 -> key = 5;
        case 130 -> key = 63;
        case 131 -> key = 55;
        case 132 -> key = 199;
        case 133 -> key = 100;
        case 134 -> key = 22;
        case 135 -> key = 219;
        case 136 -> key = 30;
        case 137 -> key = 232;
        case 138 -> key = 59;
        case 139 -> key = 231;
        case 140 -> key = 45;
        case 141 -> key = 115;
        case 142 -> key = 163;
        case 143 -> key = 24;
        case 144 -> key = 224;
        case 145 -> key = 158;
        case 146 -> key = 180;
        case 147 -> key = 36;
        case 148 -> key = 247;
        case 149 -> key = 134;
        case 150 -> key = 174;
        case 151 -> key = 222;
        case 152 -> key = 144;
        case 153 -> key = 209;
        case 154 -> key = 131;
        case 155 -> key = 198;
        case 156 -> key = 119;
        case 157 -> key = 117;
        case 158 -> key = 14;
        case 159 -> key = 93;
        case 160 -> key = 84;
        case 161 -> key = 208;
        case 162 -> key = 201;
        case 163 -> key = 32;
        case 164 -> key = 237;
        case 165 -> key = 72;
        case 166 -> key = 130;
        case 167 -> key = 254;
        case 168 -> key = 141;
        case 169 -> key = 250;
        case 170 -> key = 49;
        case 171 -> key = 160;
        case 172 -> key = 126;
        case 173 -> key = 41;
        case 174 -> key = 181;
        case 175 -> key = 124;
        case 176 -> key = 135;
        case 177 -> key = 47;
        case 178 -> key = 114;
        case 179 -> key = 113;
        case 180 -> key = 65;
        case 181 -> key = 165;
        case 182 -> key = 97;
        case 183 -> key = 21;
        case 184 -> key = 142;
        case 185 -> key = 234;
        case 186 -> key = 243;
        case 187 -> key = 82;
        case 188 -> key = 3;
        case 189 -> key = 92;
        case 190 -> key = 149;
        case 191 -> key = 233;
        case 192 -> key = 109;
        case 193 -> key = 207;
        case 194 -> key = 137;
        case 195 -> key = 151;
        case 196 -> key = 203;
        case 197 -> key = 125;
        case 198 -> key = 178;
        case 199 -> key = 121;
        case 200 -> key = 94;
        case 201 -> key = 255;
        case 202 -> key = 54;
        case 203 -> key = 120;
        case 204 -> key = 19;
        case 205 -> key = 12;
        case 206 -> key = 226;
        case 207 -> key = 189;
        case 208 -> key = 123;
        case 209 -> key = 215;
        case 210 -> key = 103;
        case 211 -> key = 156;
        case 212 -> key = 46;
        case 213 -> key = 102;
        case 214 -> key = 177;
        case 215 -> key = 169;
        case 216 -> key = 173;
        case 217 -> key = 77;
        case 218 -> key = 27;
        case 219 -> key = 16;
        case 220 -> key = 148;
        case 221 -> key = 246;
        case 222 -> key = 238;
        case 223 -> key = 74;
        case 224 -> key = 89;
        case 225 -> key = 26;
        case 226 -> key = 184;
        case 227 -> key = 150;
        case 228 -> key = 73;
        case 229 -> key = 52;
        case 230 -> key = 78;
        case 231 -> key = 105;
        case 232 -> key = 83;
        case 233 -> key = 42;
        case 234 -> key = 164;
        case 235 -> key = 191;
        case 236 -> key = 40;
        case 237 -> key = 166;
        case 238 -> key = 186;
        case 239 -> key = 136;
        case 240 -> key = 127;
        case 241 -> key = 68;
        case 242 -> key = 204;
        case 243 -> key = 106;
        case 244 -> key = 57;
        case 245 -> key = 241;
        case 246 -> key = 202;
        case 247 -> key = 17;
        case 248 -> key = 53;
        case 249 -> key = 80;
        case 250 -> key = 79;
        case 251 -> key = 8;
        case 252 -> key = 176;
        case 253 -> key = 48;
        case 254 -> key = 251;
        default -> key = 221; // for mask = 255
      }
      // The two starting keys come from the low and second-lowest bytes of value ^ keyExpr, each
      // minus the table value and wrapped into 0 to 255. For example a byte of 16 minus 40 gives
      // -24, and adding 256 makes it 232.
      int seed = value ^ keyExpr;
      int keyFirst = (seed & 0x000000FF) - key;
      if (keyFirst < 0) {
        keyFirst += 256;
      }
      int keySecond = ((seed & 0x0000FFFF) >>> 8) - key;
      if (keySecond < 0) {
        keySecond += 256;
      }
      // Characters at even positions use the first key and those at odd positions use the second.
      for (int i = 0; i < encoded.length; ++i) {
        if (i % 2 == 0) {
          encoded[i] = (char) (encoded[i] ^ keyFirst);
          // After each character the key is rotated right by 3 within 8 bits and XORed with the
          // character just decoded, so every later character depends on the ones before it. For
          // example a key of 1 rotates to 0x20.
          keyFirst = ((keyFirst >>> 3 | keyFirst << 5) ^ encoded[i]) & 0x000000FF;
        } else {
          encoded[i] = (char) (encoded[i] ^ keySecond);
          keySecond = ((keySecond >>> 3 | keySecond << 5) ^ encoded[i]) & 0x000000FF;
        }
      }
      // Caching the interned result means each index is decoded only once.
      strings[val] = new String(encoded).intern();
    }
    return strings[val];
  }

  // Invokes a reflectively resolved member and rethrows what the target itself threw
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    // A null target invokes a static method. IllegalAccessException and IllegalArgumentException
    // pass through as they are.
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      // The target's own exception is thrown in place of the reflective wrapper, so callers see
      // the original type.
      throw e.getTargetException();
    }
  }

  /**
   * Callers infer T as RuntimeException, so the compiler treats the rethrow as unchecked, and the
   * erased cast does no runtime check. The declared return type lets callers write throw
   * sneakyThrow(t), yet the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
