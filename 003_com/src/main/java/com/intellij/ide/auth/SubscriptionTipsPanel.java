/*
 * Builds a Swing panel of opt-in checkboxes for subscription tips, plus a collapsible HTML
 * description opened by an arrow label. The constructor decides from the `Context`, the
 * `AssetLocation` and the application info whether to show anything; if not, it returns early and
 * leaves the panel empty. `collectTips` later turns the ticked boxes into a list of strings, or
 * null when nothing was shown. Text for labels, keys and tags comes from `decryptString`, which
 * decodes entries of a static table on first use and caches them, using keys derived from the long
 * and short arguments passed around.
 */
package com.intellij.ide.auth;

import com.intellij.icons.AllIcons;
import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the checkboxes, three state flags set once during construction, and callbacks that run
 * whenever the description is toggled.
 */
class SubscriptionTipsPanel extends JPanel {
  /**
   * Always created, but added to the panel only when the constructor reaches the layout step.
   */
  private final JCheckBox autoCheckBox;
  private final JCheckBox tipsCheckBox;
  /**
   * True only once the tips checkbox has been added, so `isTipsChecked` cannot report a box the
   * user never saw.
   */
  private boolean pendingFlag;
  /**
   * True only once the auto checkbox has been added; read by `isAutoEnabled`.
   */
  private boolean subscriptionFlag;
  /**
   * Set only after the early-return checks pass; `collectTips` returns null while it is false.
   */
  private boolean tipsEnabled;
  /**
   * Runs in insertion order after each expand or collapse of the description; duplicates run once
   * per copy.
   */
  private final List<Runnable> pendingActions;

  /**
   * Indexed by `decryptString`; holds the 11 still-encoded entries built by the static block.
   */
  private static final String[] stringTable;
  /**
   * Same size as `stringTable`; a null slot means that entry has not been decoded yet.
   */
  private static final String[] stringCache;

  // Decodes the encrypted string table used by decryptString
  static {
    String[] decoded = new String[11];
    int count = 0;
    String source = "";
    int sourceLength = ""
            .length();
    // Each chunk's length is stored as a char in the source, so the next length is read at the
    // offset right after the current chunk.
    char chunkLength = '\u0015';
    int offset = -1;
    outer:
    while (true) {
      // The per-chunk key is this seed XORed with a mask that cycles through seven values by
      // character position.
      int seed = 92;
      offset++;
      String chunk = source.substring(offset, offset + chunkLength);
      int pass = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0: mask = 68; break;
            case 1: mask = 102; break;
            case 2: mask = 124; break;
            case 3: mask = 40; break;
            case 4: mask = 39; break;
            case 5: mask = 67; break;
            default: mask = 70; break;
          }
          chars[index] = (char) (chars[index] ^ (seed ^ mask));
          index++;
        } while (index < chars.length);
        // Interning lets equal decoded strings share one instance.
        String value = new String(chars).intern();
        // The second source sets `pass` to 0, so its final chunk ends the whole loop instead of
        // switching sources again.
        if (pass == 0) {
          decoded[count++] = value;
          if ((offset += chunkLength) < sourceLength) {
            chunkLength = source.charAt(offset);
          } else {
            break outer;
          }
        } else {
          decoded[count++] = value;
          if ((offset += chunkLength) < sourceLength) {
            chunkLength = source.charAt(offset);
            continue outer;
          }
          // After the first source runs out, decoding moves to a second source with its own first
          // length and seed.
          source = "";
          sourceLength = ""
                  .length();
          chunkLength = '\u0017';
          offset = -1;
        }
        seed = 84;
        offset++;
        chunk = source.substring(offset, offset + chunkLength);
        pass = 0;
      }
    }
    // Decoded entries are kept in encoded form for `decryptString`; the cache starts empty and
    // fills lazily.
    stringTable = decoded;
    stringCache = new String[11];
  }

  /**
   * Looks up a named theme color and falls back to a fixed light color paired with
   * `DarculaColors.BLUE` for dark themes when the name is not defined.
   */
  private static @NotNull JBColor colorFor(long n) {
    return JBColor.namedColor(decryptString(-1488299850 - -(char) -14129, 1488299850 - (char) -16098, (int) n),
                              new JBColor(new Color(2388147), DarculaColors.BLUE)
    );
  }

  /**
   * `n1` and `n2` together form the key that feeds every derived key below. Early returns leave an
   * empty panel with `tipsEnabled` false.
   */
  SubscriptionTipsPanel(Context n, long n1,
                        AssetLocation a,
                        short n2) {
    super(new GridBagLayout());

    // Keys for the calls below are derived from the combined constructor key
    long key = n1 << 16 | (long) n2 << 48 >>> 48;
    long nameKey = key ^ 0x4a8a9db7928dL;
    long messageKey = key ^ 0xd8e57944404L;
    long locationKey = key ^ 0x13687e1316deL;
    long appInfoKey = key ^ 0x58e145ff409dL;
    long supportKey = key ^ 0x1034404eb382L;
    long paneKey = key ^ 0x27c2e10066f1L;
    // The derived value is split into a high part and a 16-bit low part, which `ArrowLabel.create`
    // takes as separate arguments.
    long arrowSource = key ^ 0x7085aa26c35eL;
    long arrowKey = arrowSource >>> 16;
    int arrowShort = (int) (arrowSource << 48 >>> 48);

    // The flags start false and are turned on only as each element is actually added.
    pendingFlag = false;
    subscriptionFlag = false;
    tipsEnabled = false;

    pendingActions = new ArrayList<>();

    // The checkbox labels are built even on the early-return paths, so the fields are always
    // non-null.
    tipsCheckBox = new JCheckBox(ActionsKt.run(messageKey, decryptString(-395044980 - 19637, 395044980 + 9658, (int) key), new Object[]{n.get(a, nameKey)}));
    autoCheckBox = new JCheckBox(ActionsKt.run(messageKey, decryptString(-395044980 - 19640, 395044980 + 7244, (int) key), new Object[0]));

    // Stays true on the branch that only checks `isSupported`, so there the tips checkbox is
    // always shown.
    boolean tipsAvailable = true;
    // When the location matches the one the context reports, the decision comes from the
    // application info instead of `isSupported`.
    if (a.equals(n.get(locationKey))) {
      ApplicationInfoEx appInfo = getAppInfo(appInfoKey);
      // Without a subscription form id the panel stays empty and `collectTips` will return null.
      if (appInfo.getSubscriptionFormId() == null) {
        return;
      }
      tipsAvailable = appInfo.areSubscriptionTipsAvailable();
    } else if (!n.isSupported(supportKey, a)) {
      return;
    }
    // From here on the panel always shows at least the auto checkbox and the expandable
    // description.
    this.tipsEnabled = true;

    // Anchor 18 and fill 2 are `GridBagConstraints.NORTHWEST` and `HORIZONTAL`, so rows stretch
    // across the width and stick to the top left.
    GridBag a4 = new GridBag().setDefaultAnchor(18).setDefaultWeightX(1.0).setDefaultFill(2);
    // When tips are not available the tips checkbox is left out and `pendingFlag` stays false, so
    // `isTipsChecked` is false whatever the box holds.
    if (tipsAvailable) {
      this.add(this.tipsCheckBox, a4.nextLine().insetBottom(15));
      this.pendingFlag = true;
    }
    this.add(this.autoCheckBox, a4.nextLine());
    this.subscriptionFlag = true;

    // The description starts hidden and is shown only through the arrow toggle; links in it open
    // in the browser.
    JEditorPane descriptionLabel =
    createHtmlPane(ActionsKt.run(messageKey, decryptString(-395044980 - 19639, 395044980 + 20607, (int) key), new Object[0]), paneKey);
    descriptionLabel.addHyperlinkListener(new BrowserHyperlinkListener());
    descriptionLabel.setVisible(false);

    // Shared by the hyperlink listener and the arrow callback so both see the same expanded or
    // collapsed state.
    AtomicBoolean businessAIFlag = new AtomicBoolean(false);
    JEditorPane businessAI =
      createHtmlPane(ActionsKt.run(messageKey, decryptString(-395044980 - 19642, 395044980 + 20887, (int) key), new Object[0]), paneKey);
    // The listener gets this panel, the shared flag and the description pane, so clicking a link
    // in the short text can work on the same state as the arrow.
    businessAI.addHyperlinkListener(new WriteContext(this, businessAIFlag, descriptionLabel));
    businessAI.setFont(JBUI.Fonts.smallFont());
    // Each click flips the shared flag, sets the description's visibility to match, then runs
    // every pending action.
    ArrowLabel showDetails =
    ArrowLabel.create(null, arrowKey, AllIcons.General.ArrowDown, (short) arrowShort,
                                      () -> {
          businessAIFlag.set(!businessAIFlag.get());
          descriptionLabel.setVisible(businessAIFlag.get());

          for (Runnable action: pendingActions)
          {
              action.run();
          }

        }
      );
    Box labelWrapper = JBBox.createHorizontalBox();
    labelWrapper.add (showDetails);
    labelWrapper.add(businessAI);

    // The arrow and the short text sit on one row, with the description on the next row below it.
    this.add(labelWrapper, a4.nextLine().insetTop(15));
    this.add(descriptionLabel, a4.nextLine().insetTop(10));
    }

  /**
   * The arguments are unused; the result depends only on `pendingFlag` and the checkbox state.
   */
  boolean isTipsChecked(long n, short n1) {
    return this.pendingFlag && tipsCheckBox.isSelected();
  }

  /**
   * The argument is unused; returns false when the panel was left empty, even if the box is
   * selected.
   */
  boolean isAutoEnabled(long n) {
    return this.subscriptionFlag && autoCheckBox.isSelected();
  }

  /**
   * The key argument is unused; actions added later are still run on the next toggle.
   */
  void addPendingAction(long n, Runnable a) {
    pendingActions.add(a);
  }

  /**
   * Returns null if the constructor returned early; otherwise a list of zero, one or two decoded
   * strings, with the tips entry before the auto entry.
   */
  @Nullable List collectTips(long n) {
    // The key is split like the constructor's arrow key: the high part and the low 16 bits go to
    // `isTipsChecked` as separate arguments.
    long tipsKey = n ^ 0x62eb06eb85f9L;
    long tipsLong = tipsKey >>> 16;
    int tipsShort = (int) (tipsKey << 48 >>> 48);
    long autoKey = n ^ 0x4d55d40b7369L;

    // The null result tells callers the panel was never shown, which is different from an empty
    // list meaning nothing was ticked.
    if (!this.tipsEnabled) return null;
    ArrayList a1 = new ArrayList();

    if (isTipsChecked(tipsLong, (short) tipsShort)) {
      a1.add(decryptString(1004782620 + 16823, -1004782620 + -(char) -30916, (int) n));
    }
    if (isAutoEnabled(autoKey))
    {
    a1.add(decryptString(1004782620 + 16820, -1004782620 + -(char) -29754, (int) n));
    }
    return a1;
  }

  /**
   * Builds a read-only HTML viewer whose style matches the small UI font, the disabled label color
   * and the themed link color from `colorFor`.
   */
  private static JEditorPane createHtmlPane(@NlsContexts.DetailedDescription String a, long n) {
    long colorKey = n ^ 0x6139ae388da2L;
    JEditorPane a2 = new SwingHelper.HtmlViewerBuilder().create();
    HtmlBuilder a3 = new HtmlBuilder();
    // The decoded tag name wraps a CSS font declaration, so the text that follows is drawn with
    // these font and color settings.
    a3.append(HtmlChunk.tag(decryptString(158594700 - 19052, 158594700 - 12641, (int) n)).addRaw(UIUtil.getCssFontDeclaration(JBUI.Fonts.smallFont(), UIUtil.getLabelDisabledForeground(), colorFor(colorKey), null)));
    // The message is added raw, without escaping, so any markup it contains, such as links, is
    // rendered as HTML.
    a3.append(HtmlChunk.raw(a).wrapWith(HtmlChunk.body()));
    a2.setText(a3.wrapWith(HtmlChunk.html()).toString());
    return a2;
  }

  /**
   * The argument is unused.
   */
  private static ApplicationInfoEx getAppInfo(long n) {
    ApplicationInfo a = null;
    // Asks for the service instance only when an application exists; otherwise, or if that returns
    // null, it falls back to the shadow instance.
    if (ApplicationManager.getApplication() != null) {
      a = ApplicationInfo.getInstance();
    }
    if (a == null) {
      a = ApplicationInfoImpl.getShadowInstance();
    }
    // The cast assumes the returned instance also implements `ApplicationInfoEx`.
    return (ApplicationInfoEx) a;
  }

  /**
   * Decodes and caches one entry of `stringTable`. The first two values select the slot, and the
   * second and third values build the starting keys.
   */
  private static String decryptString(int c1, int c2, int c3) {
    // The low 16 bits pick the slot; for the 11-entry table only results from 0 to 10 are valid
    // indexes.
    int i1 = (c1 ^ c3 ^ 0xffffcf17) & 0xFFFF;
    // Each slot is decoded only once; later calls return the cached interned string.
    if (stringCache[i1] == null) {
      char[] a1 = stringTable[i1].toCharArray();
      int a2;
      // The low byte of the first encoded char picks a value from this 256-case table, which is
      // subtracted from both starting keys.
      switch (a1[0] & 0xFF) {
        case 0: a2 = 104; break;
        case 1: a2 = 42; break;
        case 2: a2 = 22; break;
        case 3: a2 = 193; break;
        case 4: a2 = 187; break;
        case 5: a2 = 162; break;
        case 6: a2 = 201; break;
        case 7: a2 = 251; break;
        case 8: a2 = 38; break;
        case 9: a2 = 26; break;
        case 10: a2 = 214; break;
        case 11: a2 = 227; break;
        case 12: a2 = 63; break;
        case 13: a2 = 148; break;
        case 14: a2 = 79; break;
        case 15: a2 = 89; break;
        case 16: a2 = 130; break;
        case 17: a2 = 35; break;
        case 18: a2 = 83; break;
        case 19: a2 = 163; break;
        case 20: a2 = 23; break;
        case 21: a2 = 131; break;
        case 22: a2 = 86; break;
        case 23: a2 = 206; break;
        case 24: a2 = 142; break;
        case 25: a2 = 234; break;
        case 26: a2 = 135; break;
        case 27: a2 = 132; break;
        case 28: a2 = 224; break;
        case 29: a2 = 103; break;
        case 30: a2 = 108; break;
        case 31: a2 = 126; break;
        case 32: a2 = 146; break;
        case 33: a2 = 95; break;
        case 34: a2 = 75; break;
        case 35: a2 = 16; break;
        case 36: a2 = 185; break;
        case 37: a2 = 98; break;
        case 38: a2 = 178; break;
        case 39: a2 = 107; break;
        case 40: a2 = 222; break;
        case 41: a2 = 45; break;
        case 42: a2 = 70; break;
        case 43: a2 = 170; break;
        case 44: a2 = 71; break;
        case 45: a2 = 15; break;
        case 46: a2 = 127; break;
        case 47: a2 = 177; break;
        case 48: a2 = 209; break;
        case 49: a2 = 138; break;
        case 50: a2 = 113; break;
        case 51: a2 = 18; break;
        case 52: a2 = 139; break;
        case 53: a2 = 147; break;
        case 54: a2 = 78; break;
        case 55: a2 = 240; break;
        case 56: a2 = 61; break;
        case 57: a2 = 152; break;
        case 58: a2 = 168; break;
        case 59: a2 = 0; break;
        case 60: a2 = 27; break;
        case 61: a2 = 216; break;
        case 62: a2 = 218; break;
        case 63: a2 = 11; break;
        case 64: a2 = 50; break;
        case 65: a2 = 250; break;
        case 66: a2 = 124; break;
        case 67: a2 = 252; break;
        case 68: a2 = 156; break;
        case 69: a2 = 205; break;
        case 70: a2 = 74; break;
        case 71: a2 = 199; break;
        case 72: a2 = 101; break;
        case 73: a2 = 255; break;
        case 74: a2 = 65; break;
        case 75: a2 = 160; break;
        case 76: a2 = 212; break;
        case 77: a2 = 133; break;
        case 78: a2 = 111; break;
        case 79: a2 = 119; break;
        case 80: a2 = 239; break;
        case 81: a2 = 76; break;
        case 82: a2 = 7; break;
        case 83: a2 = 106; break;
        case 84: a2 = 30; break;
        case 85: a2 = 53; break;
        case 86: a2 = 204; break;
        case 87: a2 = 57; break;
        case 88: a2 = 155; break;
        case 89: a2 = 198; break;
        case 90: a2 = 233; break;
        case 91: a2 = 246; break;
        case 92: a2 = 123; break;
        case 93: a2 = 66; break;
        case 94: a2 = 67; break;
        case 95: a2 = 179; break;
        case 96: a2 = 109; break;
        case 97: a2 = 253; break;
        case 98: a2 = 54; break;
        case 99: a2 = 39; break;
        case 100: a2 = 145; break;
        case 101: a2 = 228; break;
        case 102: a2 = 149; break;
        case 103: a2 = 84; break;
        case 104: a2 = 64; break;
        case 105: a2 = 186; break;
        case 106: a2 = 125; break;
        case 107: a2 = 14; break;
        case 108: a2 = 4; break;
        case 109: a2 = 188; break;
        case 110: a2 = 174; break;
        case 111: a2 = 110; break;
        case 112: a2 = 196; break;
        case 113: a2 = 189; break;
        case 114: a2 = 244; break;
        case 115: a2 = 114; break;
        case 116: a2 = 68; break;
        case 117: a2 = 140; break;
        case 118: a2 = 238; break;
        case 119: a2 = 184; break;
        case 120: a2 = 136; break;
        case 121: a2 = 112; break;
        case 122: a2 = 158; break;
        case 123: a2 = 217; break;
        case 124: a2 = 175; break;
        case 125: a2 = 211; break;
        case 126: a2 = 25; break;
        case 127: a2 = 229; break;
        case 128: a2 = 6; break;
        case 129: a2 = 243; break;
        case 130: a2 = 220; break;
        case 131: a2 = 80; break;
        case 132: a2 = 248; break;
        case 133: a2 = 154; break;
        case 134: a2 = 21; break;
        case 135: a2 = 157; break;
        case 136: a2 = 180; break;
        case 137: a2 = 134; break;
        case 138: a2 = 231; break;
        case 139: a2 = 159; break;
        case 140: a2 = 33; break;
        case 141: a2 = 235; break;
        case 142: a2 = 73; break;
        case 143: a2 = 40; break;
        case 144: a2 = 128; break;
        case 145: a2 = 52; break;
        case 146: a2 = 105; break;
        case 147: a2 = 247; break;
        case 148: a2 = 56; break;
        case 149: a2 = 236; break;
        case 150: a2 = 29; break;
        case 151: a2 = 117; break;
        case 152: a2 = 82; break;
        case 153: a2 = 36; break;
        case 154: a2 = 173; break;
        case 155: a2 = 161; break;
        case 156: a2 = 51; break;
        case 157: a2 = 194; break;
        case 158: a2 = 91; break;
        case 159: a2 = 219; break;
        case 160: a2 = 10; break;
        case 161: a2 = 172; break;
        case 162: a2 = 202; break;
        case 163: a2 = 47; break;
        case 164: a2 = 143; break;
        case 165: a2 = 118; break;
        case 166: a2 = 41; break;
        case 167: a2 = 115; break;
        case 168: a2 = 167; break;
        case 169: a2 = 208; break;
        case 170: a2 = 97; break;
        case 171: a2 = 241; break;
        case 172: a2 = 249; break;
        case 173: a2 = 102; break;
        case 174: a2 = 17; break;
        case 175: a2 = 28; break;
        case 176: a2 = 81; break;
        case 177: a2 = 5; break;
        case 178: a2 = 48; break;
        case 179: a2 = 210; break;
        case 180: a2 = 2; break;
        case 181: a2 = 37; break;
        case 182: a2 = 181; break;
        case 183: a2 = 32; break;
        case 184: a2 = 49; break;
        case 185: a2 = 94; break;
        case 186: a2 = 59; break;
        case 187: a2 = 150; break;
        case 188: a2 = 72; break;
        case 189: a2 = 190; break;
        case 190: a2 = 34; break;
        case 191: a2 = 9; break;
        case 192: a2 = 221; break;
        case 193: a2 = 19; break;
        case 194: a2 = 90; break;
        case 195: a2 = 69; break;
        case 196: a2 = 223; break;
        case 197: a2 = 62; break;
        case 198: a2 = 182; break;
        case 199: a2 = 129; break;
        case 200: a2 = 144; break;
        case 201: a2 = 24; break;
        case 202: a2 = 55; break;
        case 203: a2 = 225; break;
        case 204: a2 = 169; break;
        case 205: a2 = 230; break;
        case 206: a2 = 92; break;
        case 207: a2 = 20; break;
        case 208: a2 = 120; break;
        case 209: a2 = 226; break;
        case 210: a2 = 171; break;
        case 211: a2 = 237; break;
        case 212: a2 = 245; break;
        case 213: a2 = 58; break;
        case 214: a2 = 1; break;
        case 215: a2 = 8; break;
        case 216: a2 = 43; break;
        case 217: a2 = 192; break;
        case 218: a2 = 121; break;
        case 219: a2 = 31; break;
        case 220: a2 = 77; break;
        case 221: a2 = 200; break;
        case 222: a2 = 85; break;
        case 223: a2 = 254; break;
        case 224: a2 = 164; break;
        case 225: a2 = 165; break;
        case 226: a2 = 213; break;
        case 227: a2 = 93; break;
        case 228: a2 = 151; break;
        case 229: a2 = 183; break;
        case 230: a2 = 195; break;
        case 231: a2 = 242; break;
        case 232: a2 = 116; break;
        case 233: a2 = 3; break;
        case 234: a2 = 197; break;
        case 235: a2 = 87; break;
        case 236: a2 = 96; break;
        case 237: a2 = 99; break;
        case 238: a2 = 100; break;
        case 239: a2 = 141; break;
        case 240: a2 = 191; break;
        case 241: a2 = 203; break;
        case 242: a2 = 153; break;
        case 243: a2 = 207; break;
        case 244: a2 = 46; break;
        case 245: a2 = 44; break;
        case 246: a2 = 122; break;
        case 247: a2 = 88; break;
        case 248: a2 = 176; break;
        case 249: a2 = 232; break;
        case 250: a2 = 13; break;
        case 251: a2 = 60; break;
        case 252: a2 = 215; break;
        case 253: a2 = 12; break;
        case 254: a2 = 166; break;
        default: a2 = 137; break;
      }

      // The low byte of `mixed` seeds the even-position key and its second byte seeds the odd one.
      int mixed = c2 ^ c3;
      // The subtraction is wrapped into 0..255; for example, a low byte of 16 and a table value of
      // 104 give 16 - 104 = -88, plus 256 = 168.
      int evenKey = (mixed & 0xFF) - a2;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xFFFF) >>> 8) - a2;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys fed by the decoded chars
      for (int i = 0; i < a1.length; i++) {
        if (i % 2 == 0) {
          a1[i] = (char) (a1[i] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and then combined with the char just
          // decoded, so each output char depends on the chars before it at the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ a1[i]) & 0xFF;
        } else {
          a1[i] = (char) (a1[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ a1[i]) & 0xFF;
        }
      }

      // The loop starts at index 0, so the char that picked the table value is decoded and kept in
      // the result too.
      stringCache[i1] = new String(a1).intern();
    }

    return stringCache[i1];
  }

}
