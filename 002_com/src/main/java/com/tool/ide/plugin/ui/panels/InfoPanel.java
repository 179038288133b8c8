/*
 * Builds a Swing panel on top of BasePanel that shows a LoginStateModel as four stacked rows: an
 * HTML text pane, a wrapped profile component, a login card panel with check box rows, and a
 * container holding a button bar above a status label. UI texts come from
 * MessageFormatter.message, and the keys passed to it are taken from a static pool of encoded
 * strings that decodeString decodes on first use and caches by slot. Each method receives a long
 * key and derives its callees' keys by XORing it with constants. Sometimes the result is split
 * into a high part and a 16-bit salt, which the callee joins back together. Components follow the
 * shared model through model.observe callbacks, and the check boxes write their state back with
 * model.set, so the model is the one state all rows share. The static initializer fills the pool
 * before any decodeString call can run, as Java class initialization guarantees.
 */
package com.tool.ide.plugin.ui.panels;

import com.intellij.ide.plugins.startup.MessageFormatter;
import com.app.core.platform.cache.ReflectionHelper;
import com.belrivio.helper.WrappedComponent;
import com.S.v.S.v.survey.Container;
import com.S.v.S.v.survey.LoginProperties;
import com.S.v.S.v.survey.LoginStateModel;
import com.S.v.S.v.survey.ProfileInfo;
import com.S.v.S.v.survey.ValueHolder;
import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * Subclass of BasePanel typed on LoginStateModel; the model that buildPanel reads through
 * this.model is the one handed to the base constructor.
 */
class InfoPanel extends BasePanel<LoginStateModel> {
  // Encoded string pool; entries are decoded lazily by decodeString.
  private static final String[] encodedStrings;
  // Cache of already decoded entries.
  private static final String[] decodedStrings;

  static {
    // Each loop pass stores one chunk in the next of the 33 slots, in order; count is always the
    // index of that next slot.
    String[] pool = new String[33];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first chunk; each later length is read from the char just before its chunk.
    char chunkLength = '\u001b';
    // Starts at -1 because every pass increments it first, so the first chunk begins at 0 and
    // later passes step over the length char.
    int position = -1;
    // Combined with the per-position mask; the second part switches it to 127.
    int salt = 34;
    // Set once the second part is being read, so reaching the end of that part ends the loop
    // instead of switching again.
    boolean lastPart = false;
    // The pool is stored as two packed parts of length-prefixed chunks.
    while (true) {
      position++;
      // Takes chunkLength chars after the current position; with the first length of 27, the first
      // pass reads chars 0 through 26.
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period seven over the position inside the chunk; for example, index
        // 8 gives 8 % 7 = 1 and mask 107.
        switch (index % 7) {
          case 0:
            mask = 102;
            break;
          case 1:
            mask = 107;
            break;
          case 2:
            mask = 39;
            break;
          case 3:
            mask = 25;
            break;
          case 4:
            mask = 22;
            break;
          case 5:
            mask = 110;
            break;
          default:
            mask = 106;
            break;
        }
        // Each char is XORed with salt ^ mask; with salt 34 and mask 107 that is 73.
        chars[index] = (char) (chars[index] ^ (salt ^ mask));
        index++;
      } while (index < chars.length);
      // Interning lets equal entries share one instance.
      pool[count++] = new String(chars).intern();
      // Moves to the char after the chunk, which holds the next chunk's length when this part has
      // more data.
      position += chunkLength;
      // More data in this part: read the next length and loop, and the next pass's increment skips
      // that length char.
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      // Switches to the second part with its own first length and salt, and resets position to -1
      // for the same reason as at the start.
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0013';
      position = -1;
      salt = 127;
      lastPart = true;
    }
    // Assigned only after every chunk has been read, which the static final fields require.
    encodedStrings = pool;
    // Empty cache with one slot per pool entry, filled lazily by decodeString.
    decodedStrings = new String[33];
  }

  InfoPanel(@NotNull long key, @NotNull LoginStateModel model) {
    // Hands the model and a bundle message to BasePanel; the message key is decoded with the low
    // 32 bits of key, taken by the int cast.
    super(model, MessageFormatter.message(decodeString(-1463527620 - -(char) -21986, -1463396550 + -(char) -9543, (int) key)));
  }

  /**
   * Builds the full panel. Every helper key is key XORed with a fixed constant. For helpers that
   * take a char salt, the result is split: seed 0x12345678 gives key 0x1234 and salt 0x5678, and
   * the helper joins them back into the seed.
   */
  @Override
  @NotNull JPanel buildPanel(long key) {
    try {
      long buttonSeed = key ^ 0x6d8a2dfee68eL;
      // High bits of the seed, passed as the key half.
      long buttonKey = buttonSeed >>> 16;
      // Shifting left and then right by 48 keeps just the low 16 bits, which are passed as the
      // char salt.
      int buttonSalt = (int) (buttonSeed << 48 >>> 48);
      long listenerKey = key ^ 0x42d04882a622L;
      long sideKey = key ^ 0x167b7dea7979L;
      long barSeed = key ^ 0x5e80efac5bcdL;
      long barKey = barSeed >>> 16;
      int barSalt = (int) (barSeed << 48 >>> 48);
      long rowKey = key ^ 0x459d8c9847ceL;
      long cardSeed = key ^ 0x30e57893222L;
      long cardKey = cardSeed >>> 16;
      int cardSalt = (int) (cardSeed << 48 >>> 48);
      long settingSeed = key ^ 0x44f23a790f55L;
      long settingKey = settingSeed >>> 16;
      int settingSalt = (int) (settingSeed << 48 >>> 48);
      long containerKey = key ^ 0x4d35e6db17eaL;
      JBPanel panel = ComponentFactory.createPanel(new GridBagLayout());
      // Fill 1 is GridBagConstraints.BOTH and anchor 18 is NORTHWEST; with full horizontal weight,
      // each row stretches to the panel width and sits at the top left.
      GridBag gridBag = new GridBag().setDefaultFill(1).setDefaultAnchor(18).setDefaultWeightX(1.0);
      String buttonText = MessageFormatter.message(decodeString(1429580490 + 25087, -1429580490 + -(char) -27140, (int) key));
      LoginStateModel model = this.model;
      // The model is packed into the argument array for a method that ReflectionHelper finds from
      // a fixed id and the key; the method is invoked with a null receiver, so it must be static.
      Object[] objects = ReflectionHelper.packObject(model);
      Method method = ReflectionHelper.resolveMethod(-1776165954294393075L, key);
      try {
        method.invoke(null, objects);
      } catch (InvocationTargetException e) {
        // Unwraps the exception thrown inside the invoked method, so callers see that exception
        // instead of the reflection wrapper; the outer catch passes it on unchanged.
        throw e.getTargetException();
      }
      // The button's action refreshes the model; buildButtonRow ties the button's enabled state to
      // loggedIn.
      JButton button = createButton(buttonText, buttonKey, (char) buttonSalt, () -> model.refresh());
      // HTML viewer built by SwingHelper; its styles and text are set in the next steps.
      JEditorPane component = new SwingHelper.HtmlViewerBuilder().create();
      // Starts from the default style sheet and adds two loaded sheets, so their rules apply on
      // top of the defaults.
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(1429580490 + 25088, 1429580490 + (char) -19660, (int) key)));
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(1429580490 + 25089, 1429580490 + 27463, (int) key)));
      // The editor kit is set before setText because installing a kit gives the pane a new
      // document, which would drop any text set earlier.
      component.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
      component.setText(MessageFormatter.message(decodeString(1429580490 + 25090, -1429580490 + -(char) -30445, (int) key)));
      JLabel errorLabel = new JLabel(MessageFormatter.message(decodeString(1429580490 + 25091, 1429580490 + 30870, (int) key)), AnimatedIcon.Default.INSTANCE,
              SwingConstants.LEADING);
      // The empty top border of 14 spaces the label away from the button bar above it.
      errorLabel.setBorder(JBUI.Borders.emptyTop(14));
      // Hidden until the credentialsProvider value is present.
      errorLabel.setVisible(false);
      // Shows the label only for a non-null holder that reports isPresent; a null or empty value
      // hides it again.
      model.observe(listenerKey, LoginProperties.credentialsProvider, (Consumer<ValueHolder>) creds -> {
        errorLabel.setVisible(creds != null && creds.isPresent());
      });
      // Stacks the button bar, which holds the button and the side component, above the label.
      JPanel buttonPane = buildColumn(ComponentFactory.createButtonBar(barKey, (char) barSalt, button, createSideComponent(sideKey)), errorLabel);
      // The card panel receives a new empty JBPanel and the button row built around the same
      // button instance.
      LoginCardPanel passwordPane = ComponentFactory.createLoginCardPanel(deadline, model, new JBPanel(), cardKey, buildButtonRow(rowKey, model, button),
              null, (char) cardSalt, null, false);
      // Row one: the HTML pane, covering the whole line.
      panel.add(component, gridBag.nextLine().next().coverLine());
      // Row two: the wrapped primary profile; wrapSetting joins settingKey and settingSalt back
      // into settingSeed.
      panel.add(wrapSetting(model, settingKey, (char) settingSalt), gridBag.nextLine().next());
      // Row three: the card panel that holds the check box rows.
      panel.add(passwordPane, gridBag.nextLine().next());
      // Last row: the container with the button column, an inset of 16 above it, and weighty 1.0,
      // so this row takes all spare height and the rows above keep their preferred height.
      panel.add(createContainer((Container) model, buttonPane, containerKey, MessageFormatter.message(decodeString(1429580490 + 25092, 1429580490 + (char) -24412, (int) key)), null, false), gridBag.nextLine().next().coverLine().insetTop(16).weighty(1.0));
      return panel;
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves through rethrow unchanged; writing throw tells the
      // compiler that the method ends here.
      throw rethrow(thrown);
    }
  }

  /**
   * Stacks left above right, both aligned to the leading edge.
   */
  private static @NotNull JPanel buildColumn(@NotNull JComponent left, @NotNull JComponent right) {
    JBPanel panel = ComponentFactory.createPanel();
    GroupLayout groupLayout = new GroupLayout(panel);
    panel.setLayout(groupLayout);
    GroupLayout.ParallelGroup horizontalGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
    groupLayout.setHorizontalGroup(horizontalGroup);
    groupLayout.setVerticalGroup(verticalGroup);
    horizontalGroup.addComponent(left).addComponent(right);
    // The trailing gap can grow to Short.MAX_VALUE, so extra height goes below the two components
    // rather than between them.
    verticalGroup.addComponent(left).addComponent(right).addGap(0, 0, Short.MAX_VALUE);
    return panel;
  }

  /**
   * Wraps the model's primaryProfile in a WrappedComponent keyed from the rebuilt seed.
   */
  private static @NotNull JComponent wrapSetting(@NotNull LoginStateModel model, long key, char salt) {
    // Shift binds tighter than the OR, so this is (key << 16) | salt, with the salt's 16 bits in
    // the low half; for example, key 0x1234 and salt 0x5678 give 0x12345678, the seed that
    // buildPanel split.
    long combined = (key << 16) | ((long) salt << 48) >>> 48;
    long profileKey = combined ^ 0x155f0758b4e2L;
    long componentKey = combined ^ 0x6824e61aeac8L;
    return new WrappedComponent(componentKey, (ProfileInfo) model.get(profileKey, LoginStateModel.primaryProfile));
  }

  /**
   * Builds the GroupLayout column of check box rows. The helpers append rows to the shared
   * horizontal and vertical groups, so the order of calls sets the rows' top-to-bottom order.
   */
  private @NotNull JComponent buildButtonRow(@NotNull long key, @NotNull LoginStateModel model, @NotNull JButton button) {
    long observeKey = key ^ 0x74dc41ae1ecL;
    long checkBoxKey = key ^ 0x28728d22fd71L;
    long profileKey = key ^ 0x1430b1b9fc79L;
    long rowSeed = key ^ 0x502a2bcf0c4L;
    long rowKey = rowSeed >>> 16;
    int rowSalt = (int) (rowSeed << 48 >>> 48);

    JBPanel panel = ComponentFactory.createPanel();
    GroupLayout groupLayout = new GroupLayout(panel);
    GroupLayout.ParallelGroup horizontalGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
    groupLayout.setHorizontalGroup(horizontalGroup);
    groupLayout.setVerticalGroup(verticalGroup);
    panel.setLayout(groupLayout);
    // The button from buildPanel is enabled only while loggedIn is true; this same instance also
    // sits in the button bar.
    model.observe(observeKey, LoginStateModel.loggedIn, (Consumer<Boolean>) enabled -> {
      button.setEnabled(enabled);
    });
    addLinkCheckBox(checkBoxKey, model, groupLayout, horizontalGroup, verticalGroup);
    // The last-profile row is added only when the model has a lastProfile; with null, the column
    // holds only the rows from addLinkCheckBox.
    ProfileInfo lastProfile = (ProfileInfo) model.get(profileKey, LoginStateModel.lastProfile);
    if (lastProfile != null) {
      addCheckBoxRow(rowKey, model, (char) rowSalt, groupLayout, horizontalGroup, verticalGroup, lastProfile);
    }
    return panel;
  }

  /**
   * Adds a check box bound both ways to loggedIn, with a wrapped secondaryProfile beside it and an
   * HTML pane below it whose links are handled by BrowserHyperlinkListener.
   */
  private void addLinkCheckBox(@NotNull long key, @NotNull LoginStateModel model, @NotNull GroupLayout groupLayout, @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup) {
    long observeKey = key ^ 0x2f3f49381c9dL;
    long paneKey = key ^ 0x1605a459266aL;
    long profileKey = key ^ 0x3c423c9b0108L;
    long componentKey = key ^ 0x4139ddd95f22L;

    JCheckBox rememberCheckBox = ComponentFactory.createCheckBox(MessageFormatter.message(decodeString(1418570610 - (char) -2814, -1418570610 - -(char) -17038, (int) key)) + " ");
    // Model changes set the box; setSelected fires no ActionEvent, so this update does not loop
    // back through the listener below.
    model.observe(observeKey, LoginStateModel.loggedIn, (Consumer<Boolean>) loggedIn -> {
      rememberCheckBox.setSelected(loggedIn);
    });
    rememberCheckBox.addActionListener(e -> {
      // User clicks write the box state to loggedIn; the model key here is the XOR of two fixed
      // constants rather than a value derived from key.
      model.set(0x7fa19aa2e195L ^ 0x21708cd10714L, LoginStateModel.loggedIn, Boolean.valueOf(rememberCheckBox.isSelected()));
    });
    addSettingsProperties((Component) rememberCheckBox);
    // Pane text comes from the bundle and is drawn in the medium JBFont.
    JEditorPane privacyLabel = ComponentFactory.createHtmlPane(MessageFormatter.message(decodeString(1418570610 - (char) -2829, -1418570610 - -(char) -9681, (int) key)), paneKey, JBFont.medium());
    privacyLabel.addHyperlinkListener(new BrowserHyperlinkListener());
    // Shows the model's secondaryProfile next to the box on the same baseline.
    WrappedComponent rebootAfterHaltCheckBox = new WrappedComponent(componentKey, (ProfileInfo) model.get(profileKey, LoginStateModel.secondaryProfile));
    // The first horizontal row is the box and then the secondary profile. The second row indents
    // the pane by the box's text offset minus the pane's left inset, so the pane text starts under
    // the box text.
    horizontalGroup.addGroup(groupLayout.createSequentialGroup().addComponent(rememberCheckBox).addComponent(rebootAfterHaltCheckBox)).addGroup(groupLayout.createSequentialGroup().addGap(JBUI.scale(getCheckBoxIndent(rememberCheckBox)) - privacyLabel.getInsets().left).addComponent(privacyLabel));
    // Vertical order: a 14 gap, the baseline-aligned box row, a 1 gap, then the pane, with each
    // gap scaled for the UI scale.
    verticalGroup.addGap(JBUI.scale(14));
    verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(rememberCheckBox)
            .addComponent(rebootAfterHaltCheckBox));
    verticalGroup.addGap(JBUI.scale(1));
    verticalGroup.addComponent(privacyLabel);
  }

  // Horizontal offset of the check box text, so following rows line up with it.
  private static int getCheckBoxIndent(@NotNull JCheckBox checkbox) {
    Object ui = checkbox.getUI();
    // DarculaCheckBoxUI reports where the text starts; any other UI falls back to 28.
    return ui instanceof DarculaCheckBoxUI ? (((DarculaCheckBoxUI) ui).getTextRect(checkbox)).x : 28;
  }

  /**
   * Adds a row with a check box bound both ways to refreshing and a wrapped lastProfile beside it,
   * below the rows already in the groups.
   */
  private static void addCheckBoxRow(@NotNull long key, @NotNull LoginStateModel model, @NotNull char salt, @NotNull GroupLayout groupLayout, @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup, @NotNull ProfileInfo lastProfile) {
    // Same recombination as in wrapSetting; the decode key below uses the low 32 bits of this
    // combined value rather than key.
    long combined = (key << 16) | ((long) salt << 48) >>> 48;
    long observeKey = combined ^ 0x24f66a61128L;
    long componentKey = combined ^ 0x6c49f2475297L;
    JCheckBox useLastProfileCheckBox = ComponentFactory.createCheckBox(MessageFormatter.message(decodeString(2064876780 - (char) -14047, 2064876780 - (char) -17737, (int) combined)) + " ");
    // Same two-way binding as the loggedIn box, here for refreshing; setSelected does not trigger
    // the action listener.
    model.observe(observeKey, LoginStateModel.refreshing, (Consumer<Boolean>) refreshing -> {
      useLastProfileCheckBox.setSelected(refreshing);
    });
    useLastProfileCheckBox.addActionListener(e -> model.set(0x60f5e5139283L ^ 0x3e24f3607402L, LoginStateModel.refreshing, Boolean.valueOf(useLastProfileCheckBox.isSelected())));
    WrappedComponent lastProfileLabel = new WrappedComponent(componentKey, lastProfile);
    horizontalGroup.addGroup(groupLayout.createSequentialGroup().addComponent(useLastProfileCheckBox).addComponent(lastProfileLabel));
    // A 3 gap separates this row from the pane that addLinkCheckBox placed above it.
    verticalGroup.addGap(JBUI.scale(3));
    verticalGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(useLastProfileCheckBox)
            .addComponent(lastProfileLabel));
  }

  // Decodes the pool entry selected by index and key, caching the result.
  private static String decodeString(int index, int seed, int key) {
    // Index, key and a fixed mask give the slot, and only the low 16 bits survive; a slot of 33 or
    // more throws ArrayIndexOutOfBoundsException, since both arrays have 33 entries.
    int slot = (index ^ key ^ 0xffffebf1) & 0xffff;
    // Decoding runs once per slot; later calls with the same slot get the cached string, whatever
    // seed they pass.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      // The first char's low byte picks an offset from this fixed table; the mask gives 0 to 255,
      // and 255 falls to the default case.
      switch (chars[0] & 0xff) {
        case 0:
          offset = 113;
          break;
        case 1:
          offset = 71;
          break;
        case 2:
          offset = 41;
          break;
        case 3:
          offset = 94;
          break;
        case 4:
          offset = 112;
          break;
        case 5:
          offset = 64;
          break;
        case 6:
          offset = 145;
          break;
        case 7:
          offset = 139;
          break;
        case 8:
          offset = 56;
          break;
        case 9:
          offset = 83;
          break;
        case 10:
          offset = 16;
          break;
        case 11:
          offset = 126;
          break;
        case 12:
          offset = 146;
          break;
        case 13:
          offset = 161;
          break;
        case 14:
          offset = 190;
          break;
        case 15:
          offset = 129;
          break;
        case 16:
          offset = 99;
          break;
        case 17:
          offset = 27;
          break;
        case 18:
          offset = 44;
          break;
        case 19:
          offset = 243;
          break;
        case 20:
          offset = 241;
          break;
        case 21:
          offset = 98;
          break;
        case 22:
          offset = 198;
          break;
        case 23:
          offset = 225;
          break;
        case 24:
          offset = 240;
          break;
        case 25:
          offset = 35;
          break;
        case 26:
          offset = 67;
          break;
        case 27:
          offset = 133;
          break;
        case 28:
          offset = 147;
          break;
        case 29:
          offset = 0;
          break;
        case 30:
          offset = 195;
          break;
        case 31:
          offset = 4;
          break;
        case 32:
          offset = 218;
          break;
        case 33:
          offset = 196;
          break;
        case 34:
          offset = 153;
          break;
        case 35:
          offset = 119;
          break;
        case 36:
          offset = 175;
          break;
        case 37:
          offset = 201;
          break;
        case 38:
          offset = 180;
          break;
        case 39:
          offset = 77;
          break;
        case 40:
          offset = 96;
          break;
        case 41:
          offset = 118;
          break;
        case 42:
          offset = 84;
          break;
        case 43:
          offset = 33;
          break;
        case 44:
          offset = 50;
          break;
        case 45:
          offset = 106;
          break;
        case 46:
          offset = 61;
          break;
        case 47:
          offset = 75;
          break;
        case 48:
          offset = 237;
          break;
        case 49:
          offset = 32;
          break;
        case 50:
          offset = 29;
          break;
        case 51:
          offset = 57;
          break;
        case 52:
          offset = 8;
          break;
        case 53:
          offset = 170;
          break;
        case 54:
          offset = 200;
          break;
        case 55:
          offset = 28;
          break;
        case 56:
          offset = 23;
          break;
        case 57:
          offset = 203;
          break;
        case 58:
          offset = 111;
          break;
        case 59:
          offset = 216;
          break;
        case 60:
          offset = 97;
          break;
        case 61:
          offset = 213;
          break;
        case 62:
          offset = 184;
          break;
        case 63:
          offset = 166;
          break;
        case 64:
          offset = 143;
          break;
        case 65:
          offset = 205;
          break;
        case 66:
          offset = 227;
          break;
        case 67:
          offset = 18;
          break;
        case 68:
          offset = 232;
          break;
        case 69:
          offset = 246;
          break;
        case 70:
          offset = 222;
          break;
        case 71:
          offset = 79;
          break;
        case 72:
          offset = 107;
          break;
        case 73:
          offset = 141;
          break;
        case 74:
          offset = 136;
          break;
        case 75:
          offset = 89;
          break;
        case 76:
          offset = 87;
          break;
        case 77:
          offset = 100;
          break;
        case 78:
          offset = 95;
          break;
        case 79:
          offset = 210;
          break;
        case 80:
          offset = 117;
          break;
        case 81:
          offset = 207;
          break;
        case 82:
          offset = 54;
          break;
        case 83:
          offset = 223;
          break;
        case 84:
          offset = 204;
          break;
        case 85:
          offset = 24;
          break;
        case 86:
          offset = 158;
          break;
        case 87:
          offset = 206;
          break;
        case 88:
          offset = 21;
          break;
        case 89:
          offset = 43;
          break;
        case 90:
          offset = 255;
          break;
        case 91:
          offset = 176;
          break;
        case 92:
          offset = 172;
          break;
        case 93:
          offset = 40;
          break;
        case 94:
          offset = 58;
          break;
        case 95:
          offset = 14;
          break;
        case 96:
          offset = 101;
          break;
        case 97:
          offset = 194;
          break;
        case 98:
          offset = 177;
          break;
        case 99:
          offset = 217;
          break;
        case 100:
          offset = 239;
          break;
        case 101:
          offset = 31;
          break;
        case 102:
          offset = 230;
          break;
        case 103:
          offset = 189;
          break;
        case 104:
          offset = 39;
          break;
        case 105:
          offset = 63;
          break;
        case 106:
          offset = 149;
          break;
        case 107:
          offset = 163;
          break;
        case 108:
          offset = 108;
          break;
        case 109:
          offset = 132;
          break;
        case 110:
          offset = 151;
          break;
        case 111:
          offset = 186;
          break;
        case 112:
          offset = 234;
          break;
        case 113:
          offset = 250;
          break;
        case 114:
          offset = 183;
          break;
        case 115:
          offset = 182;
          break;
        case 116:
          offset = 236;
          break;
        case 117:
          offset = 1;
          break;
        case 118:
          offset = 191;
          break;
        case 119:
          offset = 104;
          break;
        case 120:
          offset = 252;
          break;
        case 121:
          offset = 46;
          break;
        case 122:
          offset = 62;
          break;
        case 123:
          offset = 3;
          break;
        case 124:
          offset = 127;
          break;
        case 125:
          offset = 34;
          break;
        case 126:
          offset = 185;
          break;
        case 127:
          offset = 2;
          break;
        case 128:
          offset = 72;
          break;
        case 129:
          offset = 165;
          break;
        case 130:
          offset = 152;
          break;
        case 131:
          offset = 215;
          break;
        case 132:
          offset = 134;
          break;
        case 133:
          offset = 49;
          break;
        case 134:
          offset = 251;
          break;
        case 135:
          offset = 173;
          break;
        case 136:
          offset = 221;
          break;
        case 137:
          offset = 48;
          break;
        case 138:
          offset = 37;
          break;
        case 139:
          offset = 248;
          break;
        case 140:
          offset = 68;
          break;
        case 141:
          offset = 15;
          break;
        case 142:
          offset = 55;
          break;
        case 143:
          offset = 53;
          break;
        case 144:
          offset = 5;
          break;
        case 145:
          offset = 92;
          break;
        case 146:
          offset = 65;
          break;
        case 147:
          offset = 197;
          break;
        case 148:
          offset = 19;
          break;
        case 149:
          offset = 144;
          break;
        case 150:
          offset = 38;
          break;
        case 151:
          offset = 116;
          break;
        case 152:
          offset = 156;
          break;
        case 153:
          offset = 7;
          break;
        case 154:
          offset = 171;
          break;
        case 155:
          offset = 109;
          break;
        case 156:
          offset = 202;
          break;
        case 157:
          offset = 155;
          break;
        case 158:
          offset = 242;
          break;
        case 159:
          offset = 235;
          break;
        case 160:
          offset = 110;
          break;
        case 161:
          offset = 47;
          break;
        case 162:
          offset = 159;
          break;
        case 163:
          offset = 220;
          break;
        case 164:
          offset = 167;
          break;
        case 165:
          offset = 123;
          break;
        case 166:
          offset = 135;
          break;
        case 167:
          offset = 125;
          break;
        case 168:
          offset = 212;
          break;
        case 169:
          offset = 74;
          break;
        case 170:
          offset = 121;
          break;
        case 171:
          offset = 30;
          break;
        case 172:
          offset = 228;
          break;
        case 173:
          offset = 78;
          break;
        case 174:
          offset = 245;
          break;
        case 175:
          offset = 178;
          break;
        case 176:
          offset = 142;
          break;
        case 177:
          offset = 20;
          break;
        case 178:
          offset = 69;
          break;
        case 179:
          offset = 102;
          break;
        case 180:
          offset = 22;
          break;
        case 181:
          offset = 120;
          break;
        case 182:
          offset = 254;
          break;
        case 183:
          offset = 25;
          break;
        case 184:
          offset = 26;
          break;
        case 185:
          offset = 233;
          break;
        case 186:
          offset = 181;
          break;
        case 187:
          offset = 86;
          break;
        case 188:
          offset = 91;
          break;
        case 189:
          offset = 90;
          break;
        case 190:
          offset = 9;
          break;
        case 191:
          offset = 115;
          break;
        case 192:
          offset = 88;
          break;
        case 193:
          offset = 114;
          break;
        case 194:
          offset = 214;
          break;
        case 195:
          offset = 59;
          break;
        case 196:
          offset = 80;
          break;
        case 197:
          offset = 162;
          break;
        case 198:
          offset = 138;
          break;
        case 199:
          offset = 131;
          break;
        case 200:
          offset = 160;
          break;
        case 201:
          offset = 70;
          break;
        case 202:
          offset = 85;
          break;
        case 203:
          offset = 51;
          break;
        case 204:
          offset = 73;
          break;
        case 205:
          offset = 60;
          break;
        case 206:
          offset = 169;
          break;
        case 207:
          offset = 103;
          break;
        case 208:
          offset = 11;
          break;
        case 209:
          offset = 148;
          break;
        case 210:
          offset = 81;
          break;
        case 211:
          offset = 36;
          break;
        case 212:
          offset = 137;
          break;
        case 213:
          offset = 157;
          break;
        case 214:
          offset = 187;
          break;
        case 215:
          offset = 188;
          break;
        case 216:
          offset = 82;
          break;
        case 217:
          offset = 249;
          break;
        case 218:
          offset = 211;
          break;
        case 219:
          offset = 122;
          break;
        case 220:
          offset = 150;
          break;
        case 221:
          offset = 192;
          break;
        case 222:
          offset = 229;
          break;
        case 223:
          offset = 10;
          break;
        case 224:
          offset = 93;
          break;
        case 225:
          offset = 244;
          break;
        case 226:
          offset = 208;
          break;
        case 227:
          offset = 209;
          break;
        case 228:
          offset = 226;
          break;
        case 229:
          offset = 124;
          break;
        case 230:
          offset = 17;
          break;
        case 231:
          offset = 76;
          break;
        case 232:
          offset = 164;
          break;
        case 233:
          offset = 42;
          break;
        case 234:
          offset = 45;
          break;
        case 235:
          offset = 52;
          break;
        case 236:
          offset = 140;
          break;
        case 237:
          offset = 13;
          break;
        case 238:
          offset = 6;
          break;
        case 239:
          offset = 247;
          break;
        case 240:
          offset = 224;
          break;
        case 241:
          offset = 219;
          break;
        case 242:
          offset = 179;
          break;
        case 243:
          offset = 154;
          break;
        case 244:
          offset = 130;
          break;
        case 245:
          offset = 168;
          break;
        case 246:
          offset = 66;
          break;
        case 247:
          offset = 199;
          break;
        case 248:
          offset = 193;
          break;
        case 249:
          offset = 238;
          break;
        case 250:
          offset = 174;
          break;
        case 251:
          offset = 128;
          break;
        case 252:
          offset = 253;
          break;
        case 253:
          offset = 12;
          break;
        case 254:
          offset = 105;
          break;
        default:
          offset = 231;
          break;
      }
      // The key bytes come from seed ^ key. The low byte starts the even-position key and the next
      // byte the odd one, each minus offset and wrapped into 0 to 255; for example, low byte 16
      // with offset 41 gives -25 + 256 = 231.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Shifting the low 16 bits right by 8 keeps bits 8 to 15.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys fed by the decoded chars.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After each char is decoded, the key is rotated right by 3 within 8 bits and XORed with
          // that char; for example, key 1 rotates to 32. Each char therefore depends on all
          // earlier chars of its parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned and cached, so later calls for this slot return the same instance without
      // decoding.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <Y extends Throwable> RuntimeException rethrow(Throwable thrown) throws Y {
    // Y is inferred as RuntimeException at the call site and the cast is erased, so any throwable
    // passes here and is thrown unchanged. The method never returns; its RuntimeException return
    // type only lets callers write throw rethrow(...).
    throw (Y) thrown;
  }

}
