package com.intellij.ide.license.ui;

import com.intellij.ide.feedback.consent.CardKind;
import com.intellij.ide.remote.session.ParticipantModel;
import com.intellij.ide.license.session.model.ParticipantState;
import com.intellij.ide.license.session.model.SessionModel;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

import static com.jetbrains.codeWithMe.model.ReflectionHelper.args;
import static com.jetbrains.codeWithMe.model.ReflectionHelper.field;
import static com.jetbrains.codeWithMe.model.ReflectionHelper.method;

class SharingPanel extends AbstractBannerPanel<ParticipantModel> {
  private JButton shareButton;
  private static final String[] encoded;
  private static final String[] decoded;

  // Unpacks the encrypted string table; the cache is filled lazily by decode().
  static {
    String[] strings = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '\u000f';
    int offset = -1;
    outer:
    while (true) {
      int xorKey = 13;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int pos = 0;
        do {
          int positionKey;
          switch (pos % 7) {
            case 0: positionKey = 58; break;
            case 1: positionKey = 38; break;
            case 2: positionKey = 19; break;
            case 3: positionKey = 81; break;
            case 4: positionKey = 59; break;
            case 5: positionKey = 92; break;
            default: positionKey = 36; break;
          }
          chars[pos] = (char) (chars[pos] ^ (xorKey ^ positionKey));
          pos++;
        } while (pos < chars.length);
        String value = new String(chars).intern();
        switch (stage) {
          case 0:
            strings[count++] = value;
            if ((offset += chunkLength) < packedLength) {
              chunkLength = packed.charAt(offset);
              break;
            }
            encoded = strings;
            decoded = new String[15];
            break outer;
          default:
            strings[count++] = value;
            if ((offset += chunkLength) < packedLength) {
              chunkLength = packed.charAt(offset);
              continue outer;
            }
            packed = "";
            packedLength = ""
                .length();
            chunkLength = '\u0006';
            offset = -1;
            break;
        }
        xorKey = 49;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        stage = 0;
      }
    }
  }

  SharingPanel(@NotNull long key, @NotNull ParticipantModel model) {
    super(requireModel(model), key ^ 0x7ee9f4c90cbL);
  }

  // Runs the null check before the superclass constructor.
  private static ParticipantModel requireModel(ParticipantModel model) {
    if (model == null)
      fail(0);
    return model;
  }

  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    try {
      long panelKey = key ^ 0x79955fb9407eL;
      long htmlPanelSeed = key ^ 0xbb954a31890L;
      long htmlPanelKey = htmlPanelSeed >>> 16;
      int htmlPanelSalt = (int)(htmlPanelSeed << 48 >>> 48);
      long messageKey = key ^ 0x1c8705fc12b9L;
      long shareButtonSeed = key ^ 0x4f502a16a9eL;
      long shareButtonKey = shareButtonSeed >>> 16;
      int shareButtonSalt = (int)(shareButtonSeed << 48 >>> 48);
      long settingsKey = key ^ 0x40b64db9e688L;
      long bindKey = key ^ 0x6f1b20b9a99cL;
      long listenKey = key ^ 0x6c29df778755L;
      long extraButtonKey = key ^ 0x289219c0f1c7L;
      long buttonRowKey = key ^ 0x4aa895d8b45dL;
      long checkKey = key ^ 0x20733e16c4e1L;
      long decorateSeed = key ^ 0xfb8b77c5208L;
      long decorateKey = decorateSeed >>> 16;
      int decorateSalt = (int)(decorateSeed << 48 >>> 48);
      long groupSeed = key ^ 0x7de37929aa7L;
      long groupKey = groupSeed >>> 16;
      int groupSalt = (int)(groupSeed << 48 >>> 48);
      long wrapSeed = key ^ 0x4132948f1ea2L;
      long wrapKey = wrapSeed >>> 16;
      int wrapSalt = (int)(wrapSeed << 48 >>> 48);
      Object[] arguments;
      JBPanel created;
      try {
        arguments = args(panelKey, new GridBagLayout());
        created = (JBPanel)(method(5839889944059198067L, key).invoke(null, arguments));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final JBPanel _main = created;
      GridBag _gb = new GridBag().setDefaultFill(1).setDefaultAnchor(18).setDefaultWeightX(1.0);
      final JPanel _sharePane;
      try {
        arguments = args(htmlPanelKey, (short)htmlPanelSalt);
        _sharePane = (JPanel)(method(5882878103655272031L, key).invoke(this, arguments));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object _shareLabel;
      try {
        arguments = args(messageKey, decode(1172552220 + 23021, -1172552220 + -(char) -22242, (int)key), new Object[0]);
        _shareLabel = method(5919059621512036792L, key).invoke(null, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object _shareHint;
      try {
        arguments = args(messageKey, decode(1172552220 + 23020, -1172552220 + -(char) -25901, (int)key), new Object[0]);
        _shareHint = method(5919059621512036792L, key).invoke(null, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final ParticipantModel _pm = (ParticipantModel)(field(5839933229352507492L, key).get(this));
      try {
        arguments = args(_pm);
        method(5841969511648608125L, key).invoke(null, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object _shareButton;
      try {
        arguments = args(_shareLabel, _shareHint, shareButtonKey, (Supplier<CompletionStage>)(() -> _pm.startSharing()), (short)shareButtonSalt);
        _shareButton = method(5823776950384549675L, key).invoke(this, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      field(5882924024117575366L, key).set(this, _shareButton);
      final SettingsPanel _spanel = new SettingsPanel(this, settingsKey, (ParticipantModel)(field(5839933229352507492L, key).get(this)));
      final boolean _dcEnabled = FeatureFlags.isEnabled();
      try {
        arguments = args((ParticipantModel)(field(5839933229352507492L, key).get(this)), bindKey, field(5882924024117575366L, key).get(this));
        method(5818290777753392082L, key).invoke(null, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final JBPanel _settingsPane;
      try {
        arguments = args(panelKey, new BorderLayout());
        _settingsPane = (JBPanel)(method(5839889944059198067L, key).invoke(null, arguments));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      _main.add(_settingsPane, _gb.nextLine());
      try {
        ParticipantModel _listened = (ParticipantModel)(field(5839933229352507492L, key).get(this));
        arguments = args(listenKey, field(5844072522092514287L, key).get(null), field(5897141226957604501L, key).get(null), (Consumer<Pair>)(state -> {
          try {
            long lambdaKey = 56072921356265L;
            long kindKey = lambdaKey ^ 0x41964fb05adaL;
            _settingsPane.removeAll();
            ParticipantState first = (ParticipantState)state.first;
            boolean dcEnabled = FeatureFlags.isEnabled();
            Boolean second = (Boolean)state.second;
            CardKind res;
            try {
              res = (CardKind)(method(1562842973565700779L, lambdaKey).invoke(first, args(kindKey)));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (dcEnabled)
              return ;
            if (res != null) {
              JPanel panel;
              if (res == (CardKind)(field(1631952607743325584L, lambdaKey).get(null))) {
                panel = _spanel;
              }
              else {
                panel = (second.booleanValue() ? _sharePane : null);
              }
              if (panel != null)
                _settingsPane.add(panel, decode(2123334000 - 12504, -2123334000 - -30899, (int)lambdaKey));
            }
            revalidate();
            repaint();
          }
          catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }
        ));
        method(5838051179445608968L, key).invoke(_listened, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JComponent[] _buttons = new JComponent[2];
      _buttons[0] = (JButton)(field(5882924024117575366L, key).get(this));
      JButton _extraButton;
      try {
        arguments = args(extraButtonKey);
        _extraButton = (JButton)(method(5885085619333231172L, key).invoke(this, arguments));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      _buttons[1] = _extraButton;
      JComponent _buttonsPane;
      try {
        arguments = args(buttonRowKey, _buttons);
        _buttonsPane = (JComponent)(method(5885228437372990295L, key).invoke(null, arguments));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      _main.add(_buttonsPane, _gb.nextLine().insetTop(22));
      _main.add(Box.createVerticalGlue(), _gb.nextLine().weighty(1.0).fillCell());
      Object _owner = this;
      // A non-positive key skips both the decorated variant and the owner lookup.
      if (key > 0L) {
        if (!_dcEnabled) {
          boolean _decorate;
          try {
            ParticipantModel _checked = (ParticipantModel)(field(5839933229352507492L, key).get(_owner));
            arguments = args(checkKey);
            _decorate = (Boolean)(method(5818203690221620432L, key).invoke(_checked, arguments));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (_decorate) {
            SessionModel _session = (SessionModel)(field(5839933229352507492L, key).get(this));
            Object _title;
            try {
              arguments = args(messageKey, decode(1172552220 + 23023, -1172552220 + -(char) -24171, (int)key), new Object[0]);
              _title = method(5919059621512036792L, key).invoke(null, arguments);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            DecoratedPanel _decorated;
            try {
              arguments = args(_session, _main, _title, null, decorateKey, true, (short)decorateSalt);
              _decorated = (DecoratedPanel)(method(5838420079073060126L, key).invoke(this, arguments));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (_decorated != null)
              return _decorated;
            try {
              arguments = args(1);
              method(5818332736303277214L, key).invoke(null, arguments);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return _decorated;
          }
        }
        _owner = field(5838165349039297374L, key).get(_owner);
      }
      SessionModel _sessionModel = (SessionModel)(field(5839933229352507492L, key).get(this));
      Object _groupPanel;
      try {
        arguments = args((ParticipantModel)(field(5839933229352507492L, key).get(this)), groupKey, (short)groupSalt);
        _groupPanel = method(5818429151003728244L, key).invoke(null, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      DecoratedPanel _wrapped;
      try {
        arguments = args(_owner, _sessionModel, _main, _main, _groupPanel, null, wrapKey, (short)wrapSalt, false);
        _wrapped = (DecoratedPanel)(method(5822329209694632772L, key).invoke(null, arguments));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && _wrapped == null) {
        try {
          arguments = args(2);
          method(5818332736303277214L, key).invoke(null, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return _wrapped;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JComponent buildGroupPanel(@NotNull ParticipantModel model, long key, short salt) {
    try {
      long fullKey = key << 16 | (long)salt << 48 >>> 48;
      long panelKey = fullKey ^ 0x3b7ab7aaf738L;
      long contentKey = fullKey ^ 0x6a68fe0732efL;
      Object[] arguments;
      if (model == null) {
        try {
          arguments = args(3);
          method(-3883834515991249351L, fullKey).invoke(null, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBPanel created;
      try {
        arguments = args(panelKey);
        created = (JBPanel)(method(-3773982827924306976L, fullKey).invoke(null, arguments));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final JBPanel _panel = created;
      GroupLayout _layout = new GroupLayout(_panel);
      _panel.setLayout(_layout);
      GroupLayout.SequentialGroup _sg1 = _layout.createSequentialGroup();
      GroupLayout.SequentialGroup _sg2 = _layout.createSequentialGroup();
      _layout.setHorizontalGroup(_sg1);
      _layout.setVerticalGroup(_sg2);
      final JComponent _panelMain;
      try {
        arguments = args(model, contentKey);
        _panelMain = (JComponent)(method(-3884024753875552513L, fullKey).invoke(null, arguments));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      _sg1.addComponent(_panelMain, -1, -1, -2).addGap(0, 0, 32767);
      _sg2.addComponent(_panelMain, -1, -1, -2).addGap(0, 0, 32767);
      if (salt <= 0 && _panel == null) {
        try {
          arguments = args(4);
          method(-3883834515991249351L, fullKey).invoke(null, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return _panel;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private JPanel createHtmlPanel(long key, short salt) {
    try {
      long fullKey = key << 16 | (long)salt << 48 >>> 48;
      long panelKey = fullKey ^ 0x722c0b1a58eeL;
      long listenSeed = fullKey ^ 0x20fb44eb0474L;
      long listenKey = listenSeed >>> 16;
      int listenSalt = (int)(listenSeed << 48 >>> 48);
      Object[] arguments;
      JPanel created;
      try {
        arguments = args(panelKey, new BorderLayout());
        created = (JBPanel)(method(5303972967190176483L, fullKey).invoke(null, arguments));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final JPanel _main = created;
      final JEditorPane pane = new SwingHelper.HtmlViewerBuilder().create();
      try {
        ParticipantModel _model = (ParticipantModel)(field(5304000034535981300L, fullKey).get(this));
        arguments = args(listenKey, field(5302018568843669417L, fullKey).get(null), (short)listenSalt, (Consumer<String>)(text -> {
          try {
            long lambdaKey = 103037910695907L;
            long providerKey = lambdaKey ^ 0x1280e28c922aL;
            long formatterKey = lambdaKey ^ 0x1db61bf43102L;
            long formatKey = lambdaKey ^ 0x7a24a876af3fL;
            Object provider;
            try {
              provider = method(-4716791811687421015L, lambdaKey).invoke(null, args(providerKey));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object formatter;
            try {
              formatter = method(-4717122156998743267L, lambdaKey).invoke(provider, args(formatterKey));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String html;
            try {
              html = (String)(method(-4890901486793976024L, lambdaKey).invoke(formatter, args(formatKey, text)));
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            pane.setText(html);
          }
          catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }
        ));
        method(5313204017206367623L, fullKey).invoke(_model, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      _main.add(pane, decode(289926840 - (char) -7650, -289926840 - -(char) -12070, (int)fullKey));
      if (key >= 0L && _main == null) {
        try {
          arguments = args(5);
          method(5201329308093725710L, fullKey).invoke(null, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return _main;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds the failure message for the given check and throws it.
  private static void fail(int code) {
    long key = 7327077709148L;
    boolean _dcEnabled = FeatureFlags.isEnabled();
    String fmt;
    switch (code) {
      case 1:
      case 2:
      case 4:
      case 5:
        fmt = decode(-136443870 + -(char) -27149, -136574940 - -(char) -759, (int)key);
      break;
      default:
        fmt = decode(-136443870 + -(char) -27146, -136443870 + -(char) -10915, (int)key);
      break;
    }
    int _argCount = code;
    if (!_dcEnabled) {
      switch (_argCount) {
        case 1:
        case 2:
        case 4:
        case 5:
          _argCount = 2;
        break;
        default:
          _argCount = 3;
        break;
      }
    }
    final Object[] _args = new Object[_argCount];
    if (!_dcEnabled) {
      switch (code) {
        case 1:
        case 2:
        case 4:
        case 5:
          _args[0] = decode(-136443870 + -(char) -27135, 136443870 + (char) -1941, (int)key);
        break;
        default:
          _args[0] = decode(-136443870 + -(char) -27148, 136443870 + (char) -19372, (int)key);
        break;
      }
    }
    // With the flag set, each case falls through and takes the values of the cases below it.
    switch (code) {
      default:
        _args[1] = decode(-136443870 + -(char) -27134, -136443870 + -(char) -9716, (int)key);
        if (!_dcEnabled)
          break;
      case 1:
      case 2:
        _args[1] = decode(-136443870 + -(char) -27137, 136443870 + (char) -9065, (int)key);
        if (!_dcEnabled)
          break;
      case 4:
        _args[1] = decode(-136443870 + -(char) -27136, -136443870 + -(char) -14347, (int)key);
        if (!_dcEnabled)
          break;
      case 5:
        _args[1] = decode(-136443870 + -(char) -27139, -136443870 + -(char) -28235, (int)key);
      break;
    }
    switch (code) {
      case 1:
      case 2:
      case 4:
      case 5:
        if (_dcEnabled)
          _args[2] = decode(-136443870 + -(char) -27141, 136443870 + (char) -19095, (int)key);
      break;
      case 3:
        _args[2] = decode(-136443870 + -(char) -27141, 136443870 + (char) -19095, (int)key);
      break;
      default:
        _args[2] = decode(-136443870 + -(char) -27138, -136443870 + -(char) -29809, (int)key);
        if (_dcEnabled)
          _args[2] = decode(-136443870 + -(char) -27141, 136443870 + (char) -19095, (int)key);
      break;
    }
    fmt = String.format(fmt, _args);
    switch (code) {
      case 1:
      case 2:
      case 4:
      case 5:
        throw new IllegalStateException(fmt);
      default:
        throw new IllegalArgumentException(fmt);
    }
  }

  // Decrypts and caches one entry of the string table.
  private static String decode(int pos, int delta, int ch) {
    int mask = 0x4775;
    int index = (ch ^ mask ^ pos & 65535) & 65535;
    if (decoded[index] == null) {
      char[] str = encoded[index].toCharArray();
      int a0;
      switch (str[0] & 255) {
        case 0: a0 = 229; break;
        case 1: a0 = 79; break;
        case 2: a0 = 252; break;
        case 3: a0 = 106; break;
        case 4: a0 = 21; break;
        case 5: a0 = 251; break;
        case 6: a0 = 204; break;
        case 7: a0 = 25; break;
        case 8: a0 = 240; break;
        case 9: a0 = 228; break;
        case 10: a0 = 148; break;
        case 11: a0 = 51; break;
        case 12: a0 = 222; break;
        case 13: a0 = 152; break;
        case 14: a0 = 33; break;
        case 15: a0 = 61; break;
        case 16: a0 = 86; break;
        case 17: a0 = 158; break;
        case 18: a0 = 214; break;
        case 19: a0 = 206; break;
        case 20: a0 = 181; break;
        case 21: a0 = 20; break;
        case 22: a0 = 87; break;
        case 23: a0 = 167; break;
        case 24: a0 = 123; break;
        case 25: a0 = 133; break;
        case 26: a0 = 109; break;
        case 27: a0 = 13; break;
        case 28: a0 = 116; break;
        case 29: a0 = 142; break;
        case 30: a0 = 213; break;
        case 31: a0 = 56; break;
        case 32: a0 = 131; break;
        case 33: a0 = 211; break;
        case 34: a0 = 57; break;
        case 35: a0 = 52; break;
        case 36: a0 = 93; break;
        case 37: a0 = 4; break;
        case 38: a0 = 183; break;
        case 39: a0 = 254; break;
        case 40: a0 = 151; break;
        case 41: a0 = 208; break;
        case 42: a0 = 74; break;
        case 43: a0 = 203; break;
        case 44: a0 = 255; break;
        case 45: a0 = 127; break;
        case 46: a0 = 215; break;
        case 47: a0 = 71; break;
        case 48: a0 = 136; break;
        case 49: a0 = 48; break;
        case 50: a0 = 147; break;
        case 51: a0 = 161; break;
        case 52: a0 = 115; break;
        case 53: a0 = 99; break;
        case 54: a0 = 69; break;
        case 55: a0 = 111; break;
        case 56: a0 = 24; break;
        case 57: a0 = 0; break;
        case 58: a0 = 190; break;
        case 59: a0 = 17; break;
        case 60: a0 = 244; break;
        case 61: a0 = 5; break;
        case 62: a0 = 234; break;
        case 63: a0 = 150; break;
        case 64: a0 = 193; break;
        case 65: a0 = 198; break;
        case 66: a0 = 103; break;
        case 67: a0 = 185; break;
        case 68: a0 = 15; break;
        case 69: a0 = 210; break;
        case 70: a0 = 16; break;
        case 71: a0 = 122; break;
        case 72: a0 = 247; break;
        case 73: a0 = 135; break;
        case 74: a0 = 62; break;
        case 75: a0 = 101; break;
        case 76: a0 = 113; break;
        case 77: a0 = 36; break;
        case 78: a0 = 14; break;
        case 79: a0 = 162; break;
        case 80: a0 = 45; break;
        case 81: a0 = 47; break;
        case 82: a0 = 92; break;
        case 83: a0 = 27; break;
        case 84: a0 = 76; break;
        case 85: a0 = 243; break;
        case 86: a0 = 149; break;
        case 87: a0 = 141; break;
        case 88: a0 = 67; break;
        case 89: a0 = 10; break;
        case 90: a0 = 199; break;
        case 91: a0 = 22; break;
        case 92: a0 = 124; break;
        case 93: a0 = 12; break;
        case 94: a0 = 42; break;
        case 95: a0 = 60; break;
        case 96: a0 = 165; break;
        case 97: a0 = 191; break;
        case 98: a0 = 1; break;
        case 99: a0 = 30; break;
        case 100: a0 = 209; break;
        case 101: a0 = 171; break;
        case 102: a0 = 137; break;
        case 103: a0 = 26; break;
        case 104: a0 = 102; break;
        case 105: a0 = 34; break;
        case 106: a0 = 250; break;
        case 107: a0 = 8; break;
        case 108: a0 = 160; break;
        case 109: a0 = 138; break;
        case 110: a0 = 68; break;
        case 111: a0 = 66; break;
        case 112: a0 = 63; break;
        case 113: a0 = 192; break;
        case 114: a0 = 114; break;
        case 115: a0 = 221; break;
        case 116: a0 = 105; break;
        case 117: a0 = 104; break;
        case 118: a0 = 238; break;
        case 119: a0 = 50; break;
        case 120: a0 = 253; break;
        case 121: a0 = 58; break;
        case 122: a0 = 212; break;
        case 123: a0 = 78; break;
        case 124: a0 = 200; break;
        case 125: a0 = 83; break;
        case 126: a0 = 230; break;
        case 127: a0 = 139; break;
        case 128: a0 = 118; break;
        case 129: a0 = 94; break;
        case 130: a0 = 196; break;
        case 131: a0 = 163; break;
        case 132: a0 = 82; break;
        case 133: a0 = 41; break;
        case 134: a0 = 218; break;
        case 135: a0 = 174; break;
        case 136: a0 = 96; break;
        case 137: a0 = 126; break;
        case 138: a0 = 88; break;
        case 139: a0 = 32; break;
        case 140: a0 = 225; break;
        case 141: a0 = 38; break;
        case 142: a0 = 100; break;
        case 143: a0 = 245; break;
        case 144: a0 = 28; break;
        case 145: a0 = 153; break;
        case 146: a0 = 110; break;
        case 147: a0 = 6; break;
        case 148: a0 = 140; break;
        case 149: a0 = 248; break;
        case 150: a0 = 164; break;
        case 151: a0 = 155; break;
        case 152: a0 = 59; break;
        case 153: a0 = 128; break;
        case 154: a0 = 46; break;
        case 155: a0 = 180; break;
        case 156: a0 = 11; break;
        case 157: a0 = 146; break;
        case 158: a0 = 18; break;
        case 159: a0 = 182; break;
        case 160: a0 = 31; break;
        case 161: a0 = 37; break;
        case 162: a0 = 226; break;
        case 163: a0 = 186; break;
        case 164: a0 = 172; break;
        case 165: a0 = 246; break;
        case 166: a0 = 241; break;
        case 167: a0 = 53; break;
        case 168: a0 = 132; break;
        case 169: a0 = 54; break;
        case 170: a0 = 64; break;
        case 171: a0 = 202; break;
        case 172: a0 = 95; break;
        case 173: a0 = 70; break;
        case 174: a0 = 43; break;
        case 175: a0 = 129; break;
        case 176: a0 = 75; break;
        case 177: a0 = 232; break;
        case 178: a0 = 39; break;
        case 179: a0 = 80; break;
        case 180: a0 = 90; break;
        case 181: a0 = 175; break;
        case 182: a0 = 49; break;
        case 183: a0 = 97; break;
        case 184: a0 = 187; break;
        case 185: a0 = 73; break;
        case 186: a0 = 216; break;
        case 187: a0 = 40; break;
        case 188: a0 = 89; break;
        case 189: a0 = 98; break;
        case 190: a0 = 130; break;
        case 191: a0 = 29; break;
        case 192: a0 = 176; break;
        case 193: a0 = 145; break;
        case 194: a0 = 159; break;
        case 195: a0 = 72; break;
        case 196: a0 = 125; break;
        case 197: a0 = 233; break;
        case 198: a0 = 239; break;
        case 199: a0 = 173; break;
        case 200: a0 = 144; break;
        case 201: a0 = 224; break;
        case 202: a0 = 156; break;
        case 203: a0 = 91; break;
        case 204: a0 = 220; break;
        case 205: a0 = 3; break;
        case 206: a0 = 121; break;
        case 207: a0 = 179; break;
        case 208: a0 = 169; break;
        case 209: a0 = 112; break;
        case 210: a0 = 117; break;
        case 211: a0 = 219; break;
        case 212: a0 = 249; break;
        case 213: a0 = 2; break;
        case 214: a0 = 217; break;
        case 215: a0 = 189; break;
        case 216: a0 = 119; break;
        case 217: a0 = 44; break;
        case 218: a0 = 205; break;
        case 219: a0 = 207; break;
        case 220: a0 = 85; break;
        case 221: a0 = 19; break;
        case 222: a0 = 188; break;
        case 223: a0 = 236; break;
        case 224: a0 = 231; break;
        case 225: a0 = 108; break;
        case 226: a0 = 166; break;
        case 227: a0 = 178; break;
        case 228: a0 = 7; break;
        case 229: a0 = 235; break;
        case 230: a0 = 35; break;
        case 231: a0 = 223; break;
        case 232: a0 = 157; break;
        case 233: a0 = 81; break;
        case 234: a0 = 134; break;
        case 235: a0 = 77; break;
        case 236: a0 = 177; break;
        case 237: a0 = 143; break;
        case 238: a0 = 23; break;
        case 239: a0 = 195; break;
        case 240: a0 = 55; break;
        case 241: a0 = 197; break;
        case 242: a0 = 184; break;
        case 243: a0 = 154; break;
        case 244: a0 = 242; break;
        case 245: a0 = 237; break;
        case 246: a0 = 201; break;
        case 247: a0 = 65; break;
        case 248: a0 = 194; break;
        case 249: a0 = 120; break;
        case 250: a0 = 168; break;
        case 251: a0 = 84; break;
        case 252: a0 = 9; break;
        case 253: a0 = 107; break;
        case 254: a0 = 170; break;
        default: a0 = 227; break;
      }
      int b0 = a0;
      int c0 = (delta ^ ch) & 255;
      c0 -= b0;
      if (c0 < 0) c0 += 256;
      int d0 = (delta ^ ch) & 65535;
      d0 = d0 >>> 8;
      d0 -= b0;
      if (d0 < 0) d0 += 256;
      int i0 = 0;
      while (i0 < str.length) {
        if (i0 % 2 == 0) {
          str[i0] = (char) (str[i0] ^ c0);
          c0 = ((c0 >>> 3) | (c0 << 5)) & 255;
          c0 ^= str[i0];
          c0 &= 255;
        }
        else {
          str[i0] = (char) (str[i0] ^ d0);
          d0 = ((d0 >>> 3) | (d0 << 5)) & 255;
          d0 ^= str[i0];
          d0 &= 255;
        }
        i0++;
      }
      decoded[index] = new String(str).intern();
    }
    return decoded[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
