/*
 * Holds the state of a subscription or trial panel for one cache key. The constructor works out
 * whether the key is the cache's active key and whether it is trial-eligible, builds the tip
 * entries from that, adds one false flag per entry, and publishes the entries, a retry value and a
 * keep-alive flag through the inherited setValue store. Callers switch flags with startSession and
 * read them with verifySession. logoutAsync collects the flags that are true, marks the status as
 * loading, and sends either an anonymous-trial refresh or a flagged request. It then writes the
 * result or the error back into the state on the supplied executor. Text comes from a string table
 * that decode() unpacks on demand and caches.
 */
package com.S.v.S.v.survey;

import com.app.api.model.AuthResult;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.MessageFormatter;
import com.app.task.EventBus;
import com.app.task.LoginState;
import com.app.client.license.model.LicenseSource;
import com.belrivio.helper.AuthTaskService;
import com.belrivio.helper.Cache;
import com.belrivio.helper.LicenseChecks;
import com.belrivio.helper.ViewContext;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionStateManager extends ExpirableMarker implements SessionController {
  private static final Logger LOG;
  
  /**
   * True only when the constructor's key equals the cache's active key. It decides the tip branch
   * in buildTips, the retry value and the keep-alive flag.
   */
  private final boolean isLicenseOwner;
  
  /**
   * Read from the cache once, at construction. If both this and isLicenseOwner are false,
   * buildTips returns an empty list.
   */
  private final boolean isTrialEligible;
  
  /**
   * Flag per entry key, kept in insertion order so the enabled list built in logoutAsync follows
   * tip order. Every entry starts false, and only startSession changes or adds keys.
   */
  private final Map<String, Boolean> flags = new LinkedHashMap<>();
  
  /**
   * Computed once by LicenseChecks.isLicensed in the constructor; isActive returns it without
   * checking again.
   */
  private final boolean tipsAvailable;
  
  /**
   * Runs the completion handler in logoutAsync, so state updates happen on this executor and not
   * on the thread that completes the request.
   */
  @NotNull
  private final Executor executor;
  
  /**
   * Created in the constructor from the same event bus, cache and key. It sends both the anonymous
   * refresh and the flagged request.
   */
  @NotNull
  private AuthTaskService requestSender;
  
  @NotNull
  private final ApplicationInfoEx appInfo;
  
  /**
   * Result of buildTips, which may be an immutable empty list, a fixed-size Arrays.asList or a
   * mutable ArrayList depending on the branch. Code should only read it, never add to it.
   */
  private final List<SessionInfo> entries;
  
  /**
   * Filled once by the static initializer. decode reads it by slot.
   */
  private static final String[] encodedStrings;
  
  /**
   * Same length as encodedStrings. A slot stays null until decode first fills it, and later calls
   * reuse it.
   */
  private static final String[] decodedStrings;
  
  /**
   * Each derived seed is the incoming seed XORed with its own constant, so callers pass only one
   * value. Field order matters: isLicenseOwner, isTrialEligible and appInfo must be set before
   * buildTips reads them, and flags must be filled before initializeState runs.
   */
  public SubscriptionStateManager(@NotNull CacheKey cacheKey, @NotNull Cache cache, @NotNull EventBus eventBus, @NotNull Executor executor, @NotNull ApplicationInfoEx appInfo, @NotNull long seed, @NotNull ViewContext viewContext) {
    super(cacheKey, seed ^ 0x410050b9026aL, cache, eventBus, viewContext);
    long listSeed = seed ^ 0x287199bd4ab7L;
    long flagSeed = seed ^ 0x12693dc69fa8L;
    // Splits the seed into its upper bits, shifted down by 16, and its low 16 bits, isolated by
    // shifting left 48 then unsigned right 48 and passed as a char. For example, 0x123456789ABC
    // gives 0x12345678 and 0x9ABC.
    long flagHigh = flagSeed >>> '\020';
    int flagLow = (int)(flagSeed << 48 >>> 48L);
    long initSeed = seed ^ 0x2e52f2af1b7bL;
    this.isLicenseOwner = cacheKey.equals(cache.getActiveKey());
    this.isTrialEligible = cache.isTrialEligible(cacheKey);
    this.executor = executor;
    this.requestSender = new AuthTaskService(eventBus, cache, cacheKey);
    this.appInfo = appInfo;
    // Must come after appInfo and both booleans are assigned, because buildTips branches on all
    // three.
    this.entries = buildTips(cacheKey, cache, listSeed);
    // Registers every tip key as disabled, so verifySession returns false until startSession turns
    // a key on.
    this.entries.forEach(info -> {
          this.flags.put(info.getKey(), Boolean.valueOf(false));
        });
    this.tipsAvailable = LicenseChecks.isLicensed(cacheKey, cache, flagHigh, (char)flagLow);
    // Runs last, so it publishes the finished entry list and the final owner and trial values.
    initializeState(initSeed);
  }
  
  /**
   * Resolves the application info itself through getApplicationInfo and applies one more XOR to
   * the seed before delegating to the main constructor.
   */
  public SubscriptionStateManager(@NotNull CacheKey cacheKey, @NotNull Cache cache, @NotNull EventBus eventBus, @NotNull long seed, @NotNull Executor executor, @NotNull ViewContext viewContext) {
    this(cacheKey, cache, eventBus, executor, getApplicationInfo(), seed ^ 0x1d0cde0319d0L, viewContext);
  }
  
  /**
   * Publishes a copy of the entries under sessionList, so later changes to the entries field are
   * not seen through the store. Sets the retry value to 30 for the key's owner and to null
   * otherwise, and sets keepAlive when the key is owned or trial-eligible.
   */
  private void initializeState(long seed) {
    long initSeed = seed ^ 0x1bb93d58c0dL;
    setValue(initSeed, sessionList, List.copyOf(this.entries));
    setValue(initSeed, retryCount, this.isLicenseOwner ? Integer.valueOf(30) : null);
    setValue(initSeed, keepAlive, this.isLicenseOwner || this.isTrialEligible);
  }
  
  /**
   * Uses a fixed seed rather than a parameter. It fails fast with a logged IllegalStateException
   * while the ticket client reports busy, before any state changes.
   */
  @Override
  public CompletionStage<Void> logoutAsync() {
    long seed = 7188482090780L;
    long stateSeed = seed ^ 0xb962503bb92L;
    long statusSeed = seed ^ 0x5858a498019dL;
    long trialSeed = seed ^ 0x468804532c14L;
    // Same high/low split as in the constructor: the upper bits become a long and the low 16 bits
    // a char argument.
    long trialHigh = trialSeed >>> 16;
    int trialLow = (int)(trialSeed << 48 >>> 48);
    long requestSeed = seed ^ 0x5a5170097332L;
    long requestHigh = requestSeed >>> 16;
    int requestLow = (int)(requestSeed << 48 >>> 48);
    TicketClientBase client = (TicketClientBase)getValue(stateSeed, ticketClient);
    if (client.isBusy()) {
      String message = decode(1293136620 + (char) -21527, -1293136620 + -(char) -28571, (int)seed);
      LOG.error(message);
      throw new IllegalStateException(message);
    }
    // Takes a snapshot of the keys that are currently true. startSession calls made after this
    // point do not change the request that is sent.
    List<String> enabledFlags = this.flags.entrySet().stream()
        .filter(entry -> entry.getValue())
        .map(entry -> entry.getKey())
        .toList();
    // Status becomes loading before the request starts, so it is already set even if the request
    // finishes at once.
    setValue(statusSeed, StateKeys.STATUS, StatusValues.loading());
    // Captured once for the lambda, so the license source recorded on success always matches the
    // kind of request that was sent.
    boolean anonymous = client.getLoginState() == LoginState.LOGGED_OUT;
    // Only creating the request and attaching the handler happen under stateLock. The handler
    // itself runs later on the executor, outside this lock.
    synchronized (stateLock) {
      // Logged-out users get an anonymous trial, others a request with the enabled flags.
      CompletableFuture<AuthResult> request = anonymous
          ? this.requestSender.refreshAsync(trialHigh, (char)trialLow)
          : this.requestSender.runWithArgs(enabledFlags, requestHigh, (char)requestLow);
      // handleAsync runs for both success and failure and returns null. The returned stage
      // therefore completes normally, and a failure shows up only in the ERROR state.
      return request.handleAsync((AuthResult result, Throwable error) -> {
            long handlerSeed = 79901379446950L;
            long sourceSeed = handlerSeed ^ 0x54066f1a4ccbL;
            long resultSeed = handlerSeed ^ 0x167a6b252e27L;
            long clearSeed = handlerSeed ^ 0x58c84e7f5ae7L;
            long clearHigh = clearSeed >>> 16;
            int clearLow = (int)(clearSeed << 48 >>> 48);
            long errorSeed = handlerSeed ^ 0x441f1171e2bbL;
            // On failure the status is derived from a null result and the error is stored. The
            // license source is left unchanged.
            if (error != null) {
              setValue(resultSeed, StateKeys.STATUS, StatusValues.fromResult((Object) null));
              setValue(resultSeed, StateKeys.ERROR, ErrorValues.fromError(error, errorSeed));
              return null;
            }
            // On success the source is AnonymousTrial for the logged-out path and JBA otherwise.
            // The status is then derived from the result and any earlier error is cleared through
            // updateValue.
            setLicenseSource(sourceSeed, anonymous ? LicenseSource.AnonymousTrial : LicenseSource.JBA);
            setValue(resultSeed, StateKeys.STATUS, StatusValues.fromResult(result));
            updateValue(StateKeys.ERROR, null, clearHigh, (char)clearLow);
            return null;
          }, this.executor);
    }
  }
  
  @Override
  public void startSession(String name, boolean enabled, long seed) {
    // Accepts any name, including names that are not tips. A new name is appended at the end of
    // the map and will be sent by logoutAsync when true. The seed is not used.
    this.flags.put(name, Boolean.valueOf(enabled));
  }
  
  @Override
  public boolean verifySession(String name, long seed) {
    // Only an explicit true counts. An unknown name, for which get returns null, gives false just
    // as a stored false does.
    return Boolean.TRUE.equals(this.flags.get(name));
  }
  
  @Override
  public boolean isActive() {
    // Returns the value computed at construction, so later license changes in the cache are not
    // reflected here.
    return this.tipsAvailable;
  }
  
  @NotNull
  private List buildTips(@NotNull CacheKey cacheKey, @NotNull Cache cache, long seed) {
    // Both entries are built before the branches, so cache.describe runs even when an empty list
    // is returned.
    SessionInfo firstTip = new SessionInfo(decode(290188980 - 27692, 290188980 - 21684, (int)seed), MessageFormatter.format(decode(290188980 - 27689, -290188980 - -22176, (int)seed), cache.describe(cacheKey)));
    SessionInfo secondTip = new SessionInfo(decode(290188980 - 27690, 290188980 - 24102, (int)seed), MessageFormatter.format(decode(290188980 - 27687, 290188980 - 25188, (int)seed)));
    // Neither owner nor trial-eligible: no tips.
    if (!this.isLicenseOwner && !this.isTrialEligible)
      return Collections.emptyList(); 
    // Eligible but not the owner: both tips, in a fixed-size list.
    if (!this.isLicenseOwner)
      return Arrays.<SessionInfo>asList(new SessionInfo[] { firstTip, secondTip }); 
    // Owner but the application has no subscription form id: no tips.
    if (this.appInfo.getSubscriptionFormId() == null)
      return Collections.emptyList(); 
    List<SessionInfo> tips = new ArrayList<>();
    // Owner with a form id gets the second tip, preceded by the first only when subscription tips
    // are available. For example, if tips are unavailable the list holds just the second entry.
    if (this.appInfo.areSubscriptionTipsAvailable())
      tips.add(firstTip); 
    tips.add(secondTip);
    return tips;
  }
  
  private static ApplicationInfoEx getApplicationInfo() {
    // Uses the live instance when an application exists and falls back to the shadow instance
    // otherwise, such as before the application has started. The cast assumes an
    // ApplicationInfoEx.
    ApplicationInfo applicationInfo = null;
    if (ApplicationManager.getApplication() != null)
      applicationInfo = ApplicationInfo.getInstance(); 
    if (applicationInfo == null)
      applicationInfo = ApplicationInfoImpl.getShadowInstance(); 
    return (ApplicationInfoEx)applicationInfo;
  }
  
  static {
    // Unpacks the encoded string table read by decode().
    String[] strings = new String[21];
    // Count of table slots filled so far; it indexes strings as each part is unpacked.
    int count = 0;
    String chunk = "";
    int chunkLength = chunk.length();
    // Length of the first part. Every later length is read from the character that follows the
    // previous part.
    char partLength = '5';
    int position = -1;
    int mask = 117;
    boolean lastChunk = false;
    while (true) {
      position++;
      // Each part starts one character past the current position, which skips the length character
      // in front of it.
      char[] chars = chunk.substring(position, position + partLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // The salt repeats every 7 characters and is combined with the pass's mask, so the same
        // character at different positions unpacks differently.
        switch (index % 7) {
          case 0: salt = 47; break;
          case 1: salt = 72; break;
          case 2: salt = 101; break;
          case 3: salt = 84; break;
          case 4: salt = 123; break;
          case 5: salt = 112; break;
          default: salt = 92; break;
        }
        chars[index] = (char)(chars[index] ^ (mask ^ salt));
      } while (++index < chars.length);
      strings[count++] = new String(chars).intern();
      // Moves past the part just read. If more of the chunk remains, the next character gives the
      // following part's length.
      if ((position += partLength) < chunkLength) {
        partLength = chunk.charAt(position);
        continue;
      }
      // Two passes, each with its own chunk, first length and mask; the loop exits after the
      // second pass ends.
      if (lastChunk)
        break; 
      chunk = "";
      chunkLength = chunk.length();
      partLength = '\u0015';
      position = -1;
      mask = 95;
      lastChunk = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[21];
    // LOG is assigned after the table, in the same initializer, so it is set before any
    // constructor or logoutAsync call uses it.
    LOG = Logger.getInstance(SubscriptionStateManager.class);
  }
  
  // Lazily decodes and caches one entry of the string table.
  private static String decode(int index, int mask, int seed) {
    // Folds index, seed and a constant into a 16-bit slot number. Different argument triples can
    // reach the same slot, and the cache makes each slot decode only once.
    int key = (index ^ seed ^ 0xFFFFB9C9) & 0xFFFF;
    if (decodedStrings[key] == null) {
      char[] chars = encodedStrings[key].toCharArray();
      int offset;
      // The low byte of the first stored character selects an offset from a fixed 256-entry table,
      // and the default case covers 255.
      switch (chars[0] & 0xFF) {
        case 0: offset = 117; break;
        case 1: offset = 11; break;
        case 2: offset = 82; break;
        case 3: offset = 208; break;
        case 4: offset = 67; break;
        case 5: offset = 131; break;
        case 6: offset = 74; break;
        case 7: offset = 94; break;
        case 8: offset = 223; break;
        case 9: offset = 87; break;
        case 10: offset = 97; break;
        case 11: offset = 68; break;
        case 12: offset = 10; break;
        case 13: offset = 185; break;
        case 14: offset = 114; break;
        case 15: offset = 110; break;
        case 16: offset = 107; break;
        case 17: offset = 148; break;
        case 18: offset = 47; break;
        case 19: offset = 6; break;
        case 20: offset = 230; break;
        case 21: offset = 31; break;
        case 22: offset = 200; break;
        case 23: offset = 251; break;
        case 24: offset = 85; break;
        case 25: offset = 21; break;
        case 26: offset = 83; break;
        case 27: offset = 198; break;
        case 28: offset = 213; break;
        case 29: offset = 55; break;
        case 30: offset = 225; break;
        case 31: offset = 116; break;
        case 32: offset = 63; break;
        case 33: offset = 24; break;
        case 34: offset = 66; break;
        case 35: offset = 189; break;
        case 36: offset = 108; break;
        case 37: offset = 201; break;
        case 38: offset = 35; break;
        case 39: offset = 190; break;
        case 40: offset = 12; break;
        case 41: offset = 146; break;
        case 42: offset = 3; break;
        case 43: offset = 184; break;
        case 44: offset = 18; break;
        case 45: offset = 88; break;
        case 46: offset = 89; break;
        case 47: offset = 9; break;
        case 48: offset = 164; break;
        case 49: offset = 152; break;
        case 50: offset = 226; break;
        case 51: offset = 139; break;
        case 52: offset = 144; break;
        case 53: offset = 44; break;
        case 54: offset = 205; break;
        case 55: offset = 236; break;
        case 56: offset = 192; break;
        case 57: offset = 77; break;
        case 58: offset = 113; break;
        case 59: offset = 65; break;
        case 60: offset = 56; break;
        case 61: offset = 150; break;
        case 62: offset = 27; break;
        case 63: offset = 206; break;
        case 64: offset = 109; break;
        case 65: offset = 187; break;
        case 66: offset = 101; break;
        case 67: offset = 2; break;
        case 68: offset = 52; break;
        case 69: offset = 178; break;
        case 70: offset = 29; break;
        case 71: offset = 90; break;
        case 72: offset = 237; break;
        case 73: offset = 93; break;
        case 74: offset = 59; break;
        case 75: offset = 140; break;
        case 76: offset = 102; break;
        case 77: offset = 38; break;
        case 78: offset = 91; break;
        case 79: offset = 175; break;
        case 80: offset = 115; break;
        case 81: offset = 104; break;
        case 82: offset = 235; break;
        case 83: offset = 106; break;
        case 84: offset = 183; break;
        case 85: offset = 149; break;
        case 86: offset = 130; break;
        case 87: offset = 111; break;
        case 88: offset = 4; break;
        case 89: offset = 78; break;
        case 90: offset = 45; break;
        case 91: offset = 48; break;
        case 92: offset = 51; break;
        case 93: offset = 247; break;
        case 94: offset = 5; break;
        case 95: offset = 180; break;
        case 96: offset = 138; break;
        case 97: offset = 84; break;
        case 98: offset = 50; break;
        case 99: offset = 249; break;
        case 100: offset = 34; break;
        case 101: offset = 127; break;
        case 102: offset = 245; break;
        case 103: offset = 64; break;
        case 104: offset = 154; break;
        case 105: offset = 86; break;
        case 106: offset = 224; break;
        case 107: offset = 193; break;
        case 108: offset = 121; break;
        case 109: offset = 159; break;
        case 110: offset = 246; break;
        case 111: offset = 46; break;
        case 112: offset = 167; break;
        case 113: offset = 171; break;
        case 114: offset = 243; break;
        case 115: offset = 165; break;
        case 116: offset = 234; break;
        case 117: offset = 122; break;
        case 118: offset = 99; break;
        case 119: offset = 125; break;
        case 120: offset = 181; break;
        case 121: offset = 197; break;
        case 122: offset = 57; break;
        case 123: offset = 166; break;
        case 124: offset = 36; break;
        case 125: offset = 92; break;
        case 126: offset = 241; break;
        case 127: offset = 194; break;
        case 128: offset = 69; break;
        case 129: offset = 174; break;
        case 130: offset = 137; break;
        case 131: offset = 126; break;
        case 132: offset = 169; break;
        case 133: offset = 250; break;
        case 134: offset = 177; break;
        case 135: offset = 143; break;
        case 136: offset = 37; break;
        case 137: offset = 128; break;
        case 138: offset = 204; break;
        case 139: offset = 240; break;
        case 140: offset = 43; break;
        case 141: offset = 98; break;
        case 142: offset = 215; break;
        case 143: offset = 162; break;
        case 144: offset = 62; break;
        case 145: offset = 244; break;
        case 146: offset = 239; break;
        case 147: offset = 255; break;
        case 148: offset = 105; break;
        case 149: offset = 156; break;
        case 150: offset = 172; break;
        case 151: offset = 49; break;
        case 152: offset = 120; break;
        case 153: offset = 233; break;
        case 154: offset = 141; break;
        case 155: offset = 199; break;
        case 156: offset = 145; break;
        case 157: offset = 217; break;
        case 158: offset = 216; break;
        case 159: offset = 40; break;
        case 160: offset = 100; break;
        case 161: offset = 118; break;
        case 162: offset = 203; break;
        case 163: offset = 23; break;
        case 164: offset = 61; break;
        case 165: offset = 123; break;
        case 166: offset = 60; break;
        case 167: offset = 253; break;
        case 168: offset = 132; break;
        case 169: offset = 41; break;
        case 170: offset = 160; break;
        case 171: offset = 32; break;
        case 172: offset = 136; break;
        case 173: offset = 119; break;
        case 174: offset = 79; break;
        case 175: offset = 232; break;
        case 176: offset = 133; break;
        case 177: offset = 39; break;
        case 178: offset = 222; break;
        case 179: offset = 1; break;
        case 180: offset = 142; break;
        case 181: offset = 218; break;
        case 182: offset = 252; break;
        case 183: offset = 58; break;
        case 184: offset = 229; break;
        case 185: offset = 42; break;
        case 186: offset = 8; break;
        case 187: offset = 13; break;
        case 188: offset = 147; break;
        case 189: offset = 161; break;
        case 190: offset = 191; break;
        case 191: offset = 15; break;
        case 192: offset = 14; break;
        case 193: offset = 17; break;
        case 194: offset = 95; break;
        case 195: offset = 112; break;
        case 196: offset = 30; break;
        case 197: offset = 173; break;
        case 198: offset = 163; break;
        case 199: offset = 214; break;
        case 200: offset = 210; break;
        case 201: offset = 7; break;
        case 202: offset = 20; break;
        case 203: offset = 228; break;
        case 204: offset = 221; break;
        case 205: offset = 151; break;
        case 206: offset = 75; break;
        case 207: offset = 134; break;
        case 208: offset = 202; break;
        case 209: offset = 103; break;
        case 210: offset = 16; break;
        case 211: offset = 254; break;
        case 212: offset = 76; break;
        case 213: offset = 182; break;
        case 214: offset = 211; break;
        case 215: offset = 186; break;
        case 216: offset = 170; break;
        case 217: offset = 155; break;
        case 218: offset = 33; break;
        case 219: offset = 54; break;
        case 220: offset = 71; break;
        case 221: offset = 73; break;
        case 222: offset = 188; break;
        case 223: offset = 0; break;
        case 224: offset = 22; break;
        case 225: offset = 70; break;
        case 226: offset = 238; break;
        case 227: offset = 231; break;
        case 228: offset = 158; break;
        case 229: offset = 209; break;
        case 230: offset = 196; break;
        case 231: offset = 168; break;
        case 232: offset = 19; break;
        case 233: offset = 81; break;
        case 234: offset = 157; break;
        case 235: offset = 26; break;
        case 236: offset = 129; break;
        case 237: offset = 212; break;
        case 238: offset = 207; break;
        case 239: offset = 153; break;
        case 240: offset = 176; break;
        case 241: offset = 220; break;
        case 242: offset = 124; break;
        case 243: offset = 25; break;
        case 244: offset = 80; break;
        case 245: offset = 135; break;
        case 246: offset = 195; break;
        case 247: offset = 53; break;
        case 248: offset = 242; break;
        case 249: offset = 28; break;
        case 250: offset = 227; break;
        case 251: offset = 248; break;
        case 252: offset = 179; break;
        case 253: offset = 219; break;
        case 254: offset = 72; break;
        default: offset = 96; break;
      } 
      // The even-position key comes from the low byte of mask ^ seed and the odd-position key from
      // the next byte, each minus the offset. A negative result wraps into 0..255: a low byte of
      // 16 with offset 117 gives -101, then 155.
      int salt = mask ^ seed;
      int evenKey = (salt & 0xFF) - offset;
      if (evenKey < 0)
        evenKey += 256; 
      int oddKey = ((salt & 0xFFFF) >>> 8) - offset;
      if (oddKey < 0)
        oddKey += 256; 
      // Even and odd positions keep separate keys. After each character its key is rotated right
      // by 3 within 8 bits and XORed with the output, so each character depends on the earlier
      // ones of the same parity; for example, rotating 0x01 gives 0x20.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
        } 
      } 
      // Interned and cached, so repeated calls for the same slot return the same String instance.
      decodedStrings[key] = (new String(chars)).intern();
    } 
    return decodedStrings[key];
  }
}
