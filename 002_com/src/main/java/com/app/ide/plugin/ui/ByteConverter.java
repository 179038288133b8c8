/*
 * Chooses which startup dialog to show for a data source, then records whether that source ended
 * up enabled. handle derives a separate key for each purpose from one long by XOR and passes them
 * to dialog factories: a modal survey-view dialog, a sized login dialog, or a ProductChecker
 * dialog. The choice depends on the activity registry, a visible-frame check, a session proxy
 * lookup and the cached result's InfoKeys. The dialogs share one SurveyBuilder, whose executor
 * queues work on the Swing event thread. User-facing text comes from a small encoded string table
 * that the static initializer unpacks once and decodeString decodes lazily, one entry at a time.
 */
package com.app.ide.plugin.ui;

import com.S.v.S.eventlog.InfoKeys;
import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheResult;
import com.intellij.ide.plugins.startup.MessageFormatter;
import com.app.core.platform.cache.ReflectionHelper;
import com.app.ide.plugin.schedule.Deadline;
import com.S.v.S.v.survey.LoginBase;
import com.S.v.S.v.survey.LoginProperties;
import com.S.v.S.v.survey.SessionProxy;
import com.app.ide.plugin.ui.survey.SurveyBuilder;
import com.app.ide.plugin.ui.survey.SurveyModel;
import com.app.ide.plugin.ui.survey.SurveyView;
import com.app.ide.plugin.ui.survey.login.LoginKey;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBUI;
import com.belrivio.helper.LoginLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ActionHandler whose handle method is the entry point; the other methods are helpers for it or
 * for package callers, and builder is the only per-instance state.
 */
public class ByteConverter implements ActionHandler {
  /**
   * Lower bound for the modal dialog: createModalDialog keeps the packed width or height where it
   * is larger and otherwise raises it to these values.
   */
  private static final Dimension DEFAULT_SIZE = new Dimension(860, 580);
  /**
   * Handed to the SurveyBuilder; each task passed to it is queued with SwingUtilities.invokeLater
   * and runs later on the Swing event dispatch thread.
   */
  private static final Executor uiExecutor = runnable -> SwingUtilities.invokeLater(runnable);

  private final SurveyBuilder builder = new SurveyBuilder(uiExecutor);

  @Override
  public void handle(long key, DataSource dataSource) {
    // Each purpose gets its own key by XOR with a fixed constant, so one incoming key feeds every
    // downstream check; each constant must stay paired with what the receiving method expects.
    long registryKey = key ^ 0x733487497d7fL;
    long modalKey = key ^ 0x64b874eadafdL;
    long pendingKey = key ^ 0x33d18af5702dL, dialogSeed = key ^ 0x78a71775aa05L;
    // The seed is split into its upper 48 bits and its low 16 bits, passed as a char; createDialog
    // rejoins them as key << 16 | char, so a seed of 0x1234ABCD gives parts 0x1234 and 0xABCD, and
    // the rejoined value equals the seed.
    long dialogKey = dialogSeed >>> 16;
    int dialogChar = (int) (dialogSeed << 48 >>> 48);
    long matchKey = key ^ 0x470600560e12L;
    long checkerKey = key ^ 0x361bb923bbbcL;

    ActivityRegistry registry = ActivityRegistry.getInstance( );

    try {
      LoginLayout loginLayout = new LoginLayout( );
      // A registered activity takes priority: the modal dialog is shown and no other branch runs,
      // though the finally block still records the result.
      boolean present = registry.isRegistered(registryKey);
      if ( present ) {
        DialogWrapper dialog = createModalDialog(dataSource, loginLayout, modalKey);
        dialog.show( );
        return;
      }
      // With a visible frame and no pending session object, the smaller login dialog is shown
      // instead of the modal one.
      boolean existing = com.belrivio.helper.LicenseChecks.hasVisibleFrame();
      if ( existing && ! hasPendingAction(pendingKey, dataSource) ) {
        DialogWrapper dialog = createDialog(dialogKey, dataSource, loginLayout, (char) dialogChar);
        dialog.show( );
        return;
      }

      CacheKey cacheKey = dataSource.getCacheKey();
      // When the cached result needs no prompt and ProductChecker matches the cache key, its
      // dialog is shown first; in this branch the modal dialog below is shown either way.
      if ( ! shouldPrompt(dataSource) && ProductChecker.matches(cacheKey, matchKey) ) {
        DialogWrapper dialog = new ProductChecker(checkerKey, dataSource.lookup(cacheKey));
        dialog.show( );
      }
      DialogWrapper dialog = createModalDialog(dataSource, loginLayout, modalKey);
      dialog.show( );
    }
    finally {
      // Runs on every exit, including the early returns and thrown exceptions, so setResult always
      // gets a value: enabled unless shouldPrompt still reports that a prompt is needed.
      boolean isEnabled = ! shouldPrompt(dataSource);
      dataSource.setResult( isEnabled);
    }
  }

  private @NotNull DialogWrapper createDialog(long key, @NotNull DataSource dataSource, @NotNull LoginLayout loginLayout, char keyPart) {
    // Rebuilds the 64-bit key from the 48-bit part and the char; the shift pair on keyPart keeps
    // only its low 16 bits. The model and property keys are then derived from the rebuilt value.
    long fullKey = key << 16 | (long) keyPart << 48 >>> 48, modelKey = fullKey ^ 0x33c4e84afa1cL, propertyKey = fullKey ^ 0x7db2c2691f2L;

    // The model is built from the data source and its cache key, which may be null on this path;
    // the login layout is attached as a property before the dialog wraps the model.
    SurveyModel createSurveyModel = builder.createModel(dataSource, dataSource.getCacheKey(), modelKey);
    createSurveyModel.setProperty(propertyKey, LoginProperties.layoutProperty, loginLayout);

    LoginDialog loginDialog = new LoginDialog(createSurveyModel, dataSource);
    // JBUI.scale adjusts the pixel size for the display's scaling factor, so 720 by 562 grows on
    // high-density screens.
    loginDialog.setSize(JBUI.scale(720), JBUI.scale(562));
    return loginDialog;
  }

  private @NotNull DialogWrapper createModalDialog(DataSource dataSource, @NotNull LoginLayout loginLayout, long key) {
    try {
      // The view key and the dialog key are split the same way as in handle, into the high 48 bits
      // plus a 16-bit char.
      long viewSeed = key ^ 0x19f1044474a7L;
      long viewKey = viewSeed >>> 16;
      int viewChar = (int) (viewSeed << 48 >>> 48);
      long propertyKey = key ^ 0x1bc44fb9e10aL;
      long dialogSeed = key ^ 0x6f3cb92cf8bbL;
      long dialogKey = dialogSeed >>> 16;
      int dialogChar = (int) (dialogSeed << 48 >>> 48);

      // args is the receiver for two methods that ReflectionHelper resolves from a numeric id and
      // the key, each invoked with a packed key as its arguments; the cache-key call is skipped
      // when getCacheKey returns null, but the fallback-key call always runs, and args then goes
      // to createView.
      ArrayList args = new ArrayList<>( );

      CacheKey ck0 = dataSource.getCacheKey();
      if (ck0 != null) {
        Object[] code = ReflectionHelper.packObject(ck0);
        @SuppressWarnings("SpellCheckingInspection") Method betcond = ReflectionHelper.resolveMethod(561253979811145432L, key);
        try {
          betcond.invoke(args, code);
        }
        catch (InvocationTargetException e) {
          // Unwraps the reflective wrapper so that callers see the method's own exception; the
          // outer catch then rethrows it unchanged.
          throw e.getTargetException( );
        }
      }
      Object[] code = ReflectionHelper.packObject(dataSource.getFallbackKey());
      Method method = ReflectionHelper.resolveMethod(565847800101646822L, key);
      try {method.invoke(args, code);}
      catch (InvocationTargetException e) {throw e.getTargetException( );}

      SurveyView createView = builder.createView(viewKey, dataSource, (char) viewChar, args);
      createView.setProperty(propertyKey, LoginProperties.layoutProperty, loginLayout);

      ModalDialog modalDialog = new ModalDialog(createView, dialogKey, (char) dialogChar, dataSource);
      // pack runs first so that getSize reports the preferred size; each dimension is then raised
      // to DEFAULT_SIZE if it is smaller, so a packed 700 by 600 becomes 860 by 600.
      modalDialog.pack( );
      Dimension size = modalDialog.getSize( );
      modalDialog.setSize(Math.max(size.width, DEFAULT_SIZE.width), Math.max(size.height, DEFAULT_SIZE.height));

      modalDialog.setModal(true);

      return modalDialog;
    }
    catch (Throwable thrown) {
      // Any Throwable, checked or not, leaves through sneakyThrow without being wrapped, which is
      // why the method declares no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * True when there is no cache key or no cached result; when a result exists, true only if its
   * InfoKeys is present and not enabled, so a result with null InfoKeys needs no prompt.
   */
  private static boolean shouldPrompt(DataSource dataSource) {
    CacheKey cacheKey = dataSource.getCacheKey();
    if ( cacheKey == null ) return true;
    CacheResult result = dataSource.findResult(cacheKey);
    if ( result == null ) return true;
    InfoKeys infoKeys = result.getInfoKeys();
    return infoKeys != null && ! infoKeys.isEnabled();
  }

  private static boolean hasPendingAction(@NotNull long key, @NotNull DataSource dataSource) {
    // The proxy key is split into its high 48 bits and a 16-bit char before the SessionProxy call,
    // the same split used elsewhere in this class.
    long proxySeed = key ^ 0x42e4b98dfe4L, proxyKey = proxySeed >>> 16;
    int proxyChar = (int) (proxySeed << 48 >>> 48);

    CacheKey cacheKey = dataSource.getCacheKey();
    // Without a cache key nothing counts as pending, so handle may go on to show the login dialog.
    if ( cacheKey == null ) return false;
    Object doubleStub = SessionProxy.invokeReflective(proxyKey, cacheKey, (char) proxyChar, dataSource);
    // Any non-null object returned by the proxy counts as a pending action.
    return doubleStub != null;
  }

  /**
   * Asks the user to confirm with four decoded strings, the message formatted with the full
   * product name; a source that is already handled skips the dialog and reports true.
   */
  static boolean confirmProductAction(DataSource dataSource, long key, Component component) {
    if ( dataSource.isHandled()) return true;
    String fullName = ApplicationNamesInfo.getInstance( ).getFullProductName( );
    // Only the low 32 bits of key take part in decoding; each string is chosen by a slot and salt
    // pair computed from fixed ints.
    int messageSlot = 2069726370 - (char) - 29413, messageSalt = 2069726370 - (char) - 27627, stringKey = (int) key;
    String message = MessageFormatter.format(decodeString(messageSlot, messageSalt, stringKey), fullName);
    String title = MessageFormatter.format(decodeString(2069726370 - (char) - 29412, - 2069726370 - - (char) - 29425, stringKey));
    String yesBtn = MessageFormatter.format(decodeString(2069726370 - (char) - 29411, 2069726370 - (char) - 22006, stringKey));
    String noBtn = MessageFormatter.format(decodeString(2069726370 - (char) - 29410, - 2069726370 - - (char) - 11079, stringKey));
    // True only when the returned button text equals yesBtn; the no button is the default, so
    // accepting the default gives false.
    boolean rc = yesBtn.equals(new MessageDialogBuilder.Message(title, message).buttons(yesBtn, noBtn).defaultButton(noBtn).show(null, component));
    return rc;
  }

  /**
   * Only a LoginKey can supply a deadline; any other LoginBase, or null, gives null.
   */
  private static @Nullable Deadline findKey(LoginBase loginBase, long key) {
    long deadlineKey = key ^ 0x4eb8afa444f7L;
    if ( loginBase instanceof LoginKey ) {
      return ((LoginKey) loginBase).resolveDeadline(deadlineKey);
    }
    return null;
  }

  // Decodes one entry of the encrypted string table and caches the result.
  private static String decodeString(int slot, int salt, int stringKey) {
    // The low 16 bits of slot ^ stringKey ^ 0x74bd pick the table entry; the result must fall in 0
    // to 14, the size of both arrays, or an ArrayIndexOutOfBoundsException is thrown.
    int index = (slot ^ stringKey ^ 0x74bd) & 0xffff;
    // Each entry is decoded only once; later calls return the cached interned string.
    if ( instantiatedStrings[index] == null) {
      char[] chars = strings[index].toCharArray( );
      int rotation;
      // The low byte of the entry's first char selects a value from this 256-way table, which
      // offsets both running keys below.
      switch (chars[0] & 0xFF) {
        case 0: rotation = 199; break; case 1: rotation = 63; break; case 2: rotation = 19; break; case 3: rotation = 69; break; case 4: rotation = 77; break;
        case 5: rotation = 95; break; case 6: rotation = 47; break; case 7: rotation = 53; break; case 8: rotation = 134; break; case 9: rotation = 248; break;
        case 10: rotation = 234; break; case 11: rotation = 158; break; case 12: rotation = 168; break; case 13: rotation = 106; break; case 14: rotation = 204; break;
        case 15: rotation = 82; break; case 16: rotation = 87; break; case 17: rotation = 75; break; case 18: rotation = 97; break; case 19: rotation = 190; break;
        case 20: rotation = 24; break; case 21: rotation = 118; break; case 22: rotation = 78; break; case 23: rotation = 201; break; case 24: rotation = 3; break;
        case 25: rotation = 76; break; case 26: rotation = 185; break; case 27: rotation = 45; break; case 28: rotation = 229; break; case 29: rotation = 85; break;
        case 30: rotation = 197; break; case 31: rotation = 136; break; case 32: rotation = 105; break; case 33: rotation = 178; break; case 34: rotation = 13; break;
        case 35: rotation = 195; break; case 36: rotation = 150; break; case 37: rotation = 171; break; case 38: rotation = 143; break; case 39: rotation = 71; break;
        case 40: rotation = 115; break; case 41: rotation = 177; break; case 42: rotation = 33; break; case 43: rotation = 221; break; case 44: rotation = 125; break;
        case 45: rotation = 252; break; case 46: rotation = 156; break; case 47: rotation = 25; break; case 48: rotation = 161; break; case 49: rotation = 173; break;
        case 50: rotation = 175; break; case 51: rotation = 249; break; case 52: rotation = 37; break; case 53: rotation = 93; break; case 54: rotation = 44; break;
        case 55: rotation = 121; break; case 56: rotation = 182; break; case 57: rotation = 146; break; case 58: rotation = 159; break; case 59: rotation = 110; break;
        case 60: rotation = 219; break; case 61: rotation = 145; break; case 62: rotation = 79; break; case 63: rotation = 155; break; case 64: rotation = 67; break;
        case 65: rotation = 92; break; case 66: rotation = 109; break; case 67: rotation = 244; break; case 68: rotation = 218; break; case 69: rotation = 247; break;
        case 70: rotation = 29; break; case 71: rotation = 117; break; case 72: rotation = 46; break; case 73: rotation = 148; break; case 74: rotation = 188; break;
        case 75: rotation = 224; break; case 76: rotation = 126; break; case 77: rotation = 216; break; case 78: rotation = 227; break; case 79: rotation = 7; break;
        case 80: rotation = 26; break; case 81: rotation = 179; break; case 82: rotation = 239; break; case 83: rotation = 170; break; case 84: rotation = 62; break;
        case 85: rotation = 212; break; case 86: rotation = 231; break; case 87: rotation = 61; break; case 88: rotation = 64; break; case 89: rotation = 39; break;
        case 90: rotation = 21; break; case 91: rotation = 36; break; case 92: rotation = 89; break; case 93: rotation = 101; break; case 94: rotation = 58; break;
        case 95: rotation = 133; break; case 96: rotation = 96; break; case 97: rotation = 14; break; case 98: rotation = 205; break; case 99: rotation = 8; break;
        case 100: rotation = 192; break; case 101: rotation = 28; break; case 102: rotation = 251; break; case 103: rotation = 16; break; case 104: rotation = 176; break;
        case 105: rotation = 83; break; case 106: rotation = 214; break; case 107: rotation = 116; break; case 108: rotation = 222; break; case 109: rotation = 66; break;
        case 110: rotation = 6; break; case 111: rotation = 111; break; case 112: rotation = 18; break; case 113: rotation = 152; break; case 114: rotation = 163; break;
        case 115: rotation = 94; break; case 116: rotation = 10; break; case 117: rotation = 189; break; case 118: rotation = 209; break; case 119: rotation = 70; break;
        case 120: rotation = 140; break; case 121: rotation = 132; break; case 122: rotation = 130; break; case 123: rotation = 255; break; case 124: rotation = 38; break;
        case 125: rotation = 124; break; case 126: rotation = 88; break; case 127: rotation = 32; break; case 128: rotation = 12; break; case 129: rotation = 123; break;
        case 130: rotation = 215; break; case 131: rotation = 90; break; case 132: rotation = 211; break; case 133: rotation = 114; break; case 134: rotation = 174; break;
        case 135: rotation = 154; break; case 136: rotation = 153; break; case 137: rotation = 151; break; case 138: rotation = 98; break; case 139: rotation = 206; break;
        case 140: rotation = 2; break; case 141: rotation = 84; break; case 142: rotation = 35; break; case 143: rotation = 43; break; case 144: rotation = 165; break;
        case 145: rotation = 34; break; case 146: rotation = 59; break; case 147: rotation = 172; break; case 148: rotation = 60; break; case 149: rotation = 131; break;
        case 150: rotation = 180; break; case 151: rotation = 74; break; case 152: rotation = 113; break; case 153: rotation = 112; break; case 154: rotation = 100; break;
        case 155: rotation = 187; break; case 156: rotation = 240; break; case 157: rotation = 217; break; case 158: rotation = 194; break; case 159: rotation = 213; break;
        case 160: rotation = 253; break; case 161: rotation = 30; break; case 162: rotation = 48; break; case 163: rotation = 103; break; case 164: rotation = 162; break;
        case 165: rotation = 208; break; case 166: rotation = 228; break; case 167: rotation = 225; break; case 168: rotation = 73; break; case 169: rotation = 9; break;
        case 170: rotation = 40; break; case 171: rotation = 210; break; case 172: rotation = 104; break; case 173: rotation = 129; break; case 174: rotation = 56; break;
        case 175: rotation = 120; break; case 176: rotation = 4; break; case 177: rotation = 147; break; case 178: rotation = 99; break; case 179: rotation = 22; break;
        case 180: rotation = 243; break; case 181: rotation = 11; break; case 182: rotation = 191; break; case 183: rotation = 127; break; case 184: rotation = 138; break;
        case 185: rotation = 142; break; case 186: rotation = 242; break; case 187: rotation = 164; break; case 188: rotation = 160; break; case 189: rotation = 51; break;
        case 190: rotation = 186; break; case 191: rotation = 91; break; case 192: rotation = 0; break; case 193: rotation = 41; break; case 194: rotation = 237; break;
        case 195: rotation = 203; break; case 196: rotation = 226; break; case 197: rotation = 193; break; case 198: rotation = 55; break; case 199: rotation = 108; break;
        case 200: rotation = 137; break; case 201: rotation = 238; break; case 202: rotation = 245; break; case 203: rotation = 81; break; case 204: rotation = 139; break;
        case 205: rotation = 23; break; case 206: rotation = 230; break; case 207: rotation = 49; break; case 208: rotation = 166; break; case 209: rotation = 181; break;
        case 210: rotation = 80; break; case 211: rotation = 52; break; case 212: rotation = 72; break; case 213: rotation = 135; break; case 214: rotation = 149; break;
        case 215: rotation = 207; break; case 216: rotation = 220; break; case 217: rotation = 42; break; case 218: rotation = 141; break; case 219: rotation = 20; break;
        case 220: rotation = 68; break; case 221: rotation = 107; break; case 222: rotation = 169; break; case 223: rotation = 122; break; case 224: rotation = 5; break;
        case 225: rotation = 17; break; case 226: rotation = 200; break; case 227: rotation = 102; break; case 228: rotation = 65; break; case 229: rotation = 15; break;
        case 230: rotation = 241; break; case 231: rotation = 184; break; case 232: rotation = 250; break; case 233: rotation = 54; break; case 234: rotation = 246; break;
        case 235: rotation = 27; break; case 236: rotation = 50; break; case 237: rotation = 128; break; case 238: rotation = 57; break; case 239: rotation = 196; break;
        case 240: rotation = 223; break; case 241: rotation = 1; break; case 242: rotation = 86; break; case 243: rotation = 119; break; case 244: rotation = 183; break;
        case 245: rotation = 236; break; case 246: rotation = 232; break; case 247: rotation = 31; break; case 248: rotation = 198; break; case 249: rotation = 144; break;
        case 250: rotation = 235; break; case 251: rotation = 254; break; case 252: rotation = 233; break; case 253: rotation = 157; break; case 254: rotation = 167; break;
        default: rotation = 202;
      }
      // Two running 8-bit keys start from salt ^ stringKey: low from its low byte and high from
      // its second byte, each minus rotation modulo 256. For example, a low byte of 52 with a
      // rotation of 60 gives -8, which wraps to 248.
      int mixed = salt ^ stringKey;
      int low = (mixed & 0xff) - rotation;
      if (low < 0) low += 256;
      int high = ((mixed & 0xffff) >>> 8) - rotation;
      if (high < 0) high += 256;
      // Even positions use low and odd positions use high; after each char is decoded, its key is
      // rotated right by 3 within 8 bits and XORed with the decoded char, so each output depends
      // on every earlier char of the same parity.
      for (int position = 0; position < chars.length; position++) {
        if ((position % 2) == 0) {
          chars[position] = (char) (chars[position] ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char) (chars[position] ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[position]) & 0xff;
        }
      }
      instantiatedStrings[index] = new String(chars).intern( );
    }
    return instantiatedStrings[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Lazily filled cache parallel to strings; an entry stays null until decodeString first asks for
   * it.
   */
  private static final String[] instantiatedStrings;
  /**
   * Encoded entries unpacked by the static initializer; decodeString reads one of them by index.
   */
  private static final String[] strings;

  // Unpacks the encrypted string table from two length-prefixed blocks.
  static {
    // Both blocks together must hold at most 15 chunks, or count runs past the end of decoded.
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // Each block is a run of chunks; the first chunk's length is set here, and every later chunk
    // is preceded by one char that holds its length.
    char chunkLength = '!';
    int offset = -1;
    int blockKey = 104;
    boolean secondBlock = false;
    while (true) {
      // offset starts at -1, so this increment lands on the first chunk; for later chunks it steps
      // past the length char read below.
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      // The do-while decodes at least one char, so each chunk length must be at least 1.
      do {
        int mask;
        // Each chunk's chars are XORed with blockKey combined with a seven-entry cycle of masks,
        // and the cycle restarts at position 0 for every chunk.
        switch (position % 7) {
          case 0: mask = 28; break;
          case 1: mask = 65; break;
          case 2: mask = 34; break;
          case 3: mask = 65; break;
          case 4: mask = 40; break;
          case 5: mask = 27; break;
          default: mask = 39; break;
        }
        chars[position] = (char) (chars[position] ^ (blockKey ^ mask));
        position++;
      } while (position < chars.length);
      decoded[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // When the first block runs out, the loop restarts on the second block with its own key and
      // first length; when the second block runs out, the loop ends.
      if (secondBlock) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      chunkLength = '\u0019';
      offset = -1;
      blockKey = 60;
      secondBlock = true;
    }
    strings = decoded;
    instantiatedStrings = new String[15];
  }
}
