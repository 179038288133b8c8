package com.intellij.ide.license.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.auth.ActionHandler;
import com.intellij.ide.auth.ClientSession2;
import com.intellij.ide.remote.session.ActionModel;
import com.intellij.ide.remote.session.ComponentSource;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import com.jetbrains.codeWithMe.model.ReflectionHelper;

import org.jetbrains.annotations.NotNull;

class WizardStepPanel extends BasePanel<ActionModel> implements PanelHandler {
    private final @NotNull ActionHandler context;

    private final @NotNull JComponent primaryComponent;
    private final @NotNull JComponent secondaryComponent;

    private final @NotNull Disposable disposable;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Builds the encoded string table from its segments
    static {
        String[] strings = new String[11];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char segmentLength = '\u000b';
        int pos = -1;
        int key = 73;
        boolean secondPart = false;
        while (true) {
            pos++;
            String segment = data.substring(pos, pos + segmentLength);
            char[] chars = segment.toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 103;
                        break;
                    case 1:
                        mask = 43;
                        break;
                    case 2:
                        mask = 115;
                        break;
                    case 3:
                        mask = 62;
                        break;
                    case 4:
                        mask = 103;
                        break;
                    case 5:
                        mask = 101;
                        break;
                    default:
                        mask = 19;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((pos += segmentLength) < dataLength) {
                segmentLength = data.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            data = "";
            dataLength = ""
                    .length();
            segmentLength = '\u0012';
            pos = -1;
            key = 98;
            secondPart = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[11];
    }

    WizardStepPanel(final @NotNull ActionModel model, @NotNull final ActionHandler context, long key) throws IllegalAccessException {
        super((ClientSession2) ReflectionHelper.findField(-6699435099483592794L, key).get(null), key ^ 0x7bc39d37ff1cL, model);
        long panelKey = key ^ 0x2b0dc9da505aL;
        long holderKey = key ^ 0x33ed13cad1ffL;
        long holderKeyHigh = holderKey >>> 16;
        int holderKeyLow = (int) (holderKey << 48 >>> 48);
        long buttonsKey = key ^ 0x690dbb0c1cc4L;
        long contentKey = key ^ 0x46cb98645da2L;
        long contentKeyHigh = contentKey >>> 16;
        int contentKeyLow = (int) (contentKey << 48 >>> 48);
        try {
            Object[] panelArgs = ReflectionHelper.packArgs(panelKey);
            Method panelFactory = ReflectionHelper.findMethod(-6713035436952625822L, key);
            JComponent panel;
            try {
                panel = (JComponent) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.primaryComponent = panel;
            Object[] holderArgs = ReflectionHelper.packArgs(holderKeyHigh, (short) holderKeyLow);
            Method holderFactory = ReflectionHelper.findMethod(-6712933587802363767L, key);
            JComponent holder;
            try {
                holder = (JComponent) holderFactory.invoke(null, holderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.secondaryComponent = holder;
            this.disposable = Disposer.newDisposable();
            this.context = context;
            ((JComponent) ReflectionHelper.findField(-6713042056203014273L, key).get(this))
                    .setBorder(JBUI.Borders.empty(8, 40, 0, 40));
            ((JComponent) ReflectionHelper.findField(-6712839906813722618L, key).get(this))
                    .setBorder(JBUI.Borders.empty(0, 4));
            GroupLayout layout = new GroupLayout(this);
            this.setLayout(layout);
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            Object[] buttonsArgs = ReflectionHelper.packArgs(buttonsKey);
            Method buttonsMethod = ReflectionHelper.findMethod(-6712804186019596866L, key);
            try {
                buttonsMethod.invoke(this, buttonsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contentArgs = ReflectionHelper.packArgs(contentKeyHigh, (short) contentKeyLow);
            Method contentMethod = ReflectionHelper.findMethod(-6712695873135239460L, key);
            try {
                contentMethod.invoke(this, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            horizontal.addGap(JBUI.scale(4))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JComponent) ReflectionHelper.findField(-6713042056203014273L, key).get(this))
                    .addComponent((JComponent) ReflectionHelper.findField(-6712839906813722618L, key).get(this)))
                    .addGap(JBUI.scale(4));
            vertical.addComponent((JComponent) ReflectionHelper.findField(-6713042056203014273L, key).get(this), -1,
                    -1, -2)
                    .addComponent((JComponent) ReflectionHelper.findField(-6712839906813722618L, key).get(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    void onAttach(long key) {
    }

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) ReflectionHelper.findField(8103236528318061835L, 55612607067082L)
                    .get(this));
            super.removeNotify();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void applyChange(long key) {
        try {
            long argsKey = key ^ 0x4c9e9ddd7958L;
            long argsKeyHigh = argsKey >>> 16;
            int argsKeyLow = (int) (argsKey << 48 >>> 48);
            ActionModel model = (ActionModel) ReflectionHelper.findField(-2805795238023409568L, key).get(this);
            Object[] args = ReflectionHelper.packArgs(argsKeyHigh, (short) argsKeyLow);
            Method method = ReflectionHelper.findMethod(-2826659518017494073L, key);
            try {
                method.invoke(model, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JComponent createPanel(long key) {
        try {
            long argsKey = key ^ 0x387caa02cfd3L;
            boolean bypassed = FeatureFlags.isBypassed();
            Object[] args = ReflectionHelper.packArgs(argsKey);
            Method method = ReflectionHelper.findMethod(-915605547337778421L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (key < 0L) {
                return panel;
            }
            int code = 0;
            if (!bypassed) {
                panel.setVisible(false);
                if (panel != null) {
                    return panel;
                }
                code = 2;
            }
            Object[] reportArgs = ReflectionHelper.packArgs(code);
            Method reportMethod = ReflectionHelper.findMethod(-968821304536682073L, key);
            try {
                reportMethod.invoke(null, reportArgs);
                return panel;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void rebuildButtons(final long key) {
        try {
            long argsKey = key ^ 0x6d9a48a4f236L;
            long argsKeyHigh = argsKey >>> 16;
            int argsKeyLow = (int) (argsKey << 48 >>> 48);
            ActionModel model = (ActionModel) ReflectionHelper.findField(-4622423243538385226L, key).get(this);
            Object[] args = ReflectionHelper.packArgs(argsKeyHigh,
                    ReflectionHelper.findField(-4621782742702613527L, key).get(null), (short) argsKeyLow,
                    (Consumer<Runnable>) runnable -> {
                try {
                    long lambdaKey = 10564011229749L;
                    long labelKey = lambdaKey ^ 0xa57e03b43f0L;
                    long buttonKey = lambdaKey ^ 0x445fc8584a3fL;
                    long buttonKeyHigh = buttonKey >>> 16;
                    int buttonKeyLow = (int) (buttonKey << 48 >>> 48);
                    boolean bypassed = FeatureFlags.isBypassed();
                    ((JComponent) ReflectionHelper.findField(110693144884235296L, lambdaKey).get(this)).removeAll();
                    GroupLayout layout = new GroupLayout((JComponent) ReflectionHelper.findField(110693144884235296L,
                            lambdaKey).get(this));
                    ((JComponent) ReflectionHelper.findField(110693144884235296L, lambdaKey).get(this))
                            .setLayout(layout);
                    GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
                    GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
                    layout.setHorizontalGroup(horizontal);
                    layout.setVerticalGroup(vertical);
                    if (!bypassed && runnable == null) {
                        ((JComponent) ReflectionHelper.findField(110693144884235296L, lambdaKey).get(this))
                                .setVisible(false);
                    } else {
                        if (!bypassed) {
                            ((JComponent) ReflectionHelper.findField(110693144884235296L, lambdaKey).get(this))
                                    .setVisible(true);
                        }
                        Object[] labelArgs = ReflectionHelper.packArgs(labelKey,
                                decodeString(1608359970 - (char) -3319, -1608359970 - -(char) -16985, (int) lambdaKey),
                                new Object[0]);
                        Method labelMethod = ReflectionHelper.findMethod(247046576400371953L, lambdaKey);
                        Object label;
                        try {
                            label = labelMethod.invoke(null, labelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] buttonArgs = ReflectionHelper.packArgs(buttonKeyHigh, (short) buttonKeyLow, label);
                        Method buttonFactory = ReflectionHelper.findMethod(64946141331309718L, lambdaKey);
                        JButton button;
                        try {
                            button = (JButton) buttonFactory.invoke(this, buttonArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        button.putClientProperty(decodeString(1608359970 - (char) -3318, -1608359970 - -(char) -19464,
                                (int) lambdaKey), new JBColor(0x28000000, 0x33ffffff));
                        button.setIcon(AllIcons.Actions.Back);
                        button.addActionListener(event -> runnable.run());
                        horizontal.addComponent(button);
                        vertical.addComponent(button);
                        if (bypassed) {
                            ((JComponent) ReflectionHelper.findField(110693144884235296L, lambdaKey).get(this))
                                    .setVisible(false);
                        }
                    }
                    ((JComponent) ReflectionHelper.findField(110693144884235296L, lambdaKey).get(this)).revalidate();
                    ((JComponent) ReflectionHelper.findField(110693144884235296L, lambdaKey).get(this)).repaint();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method method = ReflectionHelper.findMethod(-4612240695257963579L, key);
            try {
                method.invoke(model, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JComponent createHolderPanel(long keyHigh, short keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long argsKey = key ^ 0x209c70124e76L;
            Object[] args = ReflectionHelper.packArgs(argsKey);
            Method method = ReflectionHelper.findMethod(8281562794086464174L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (keyLow >= 0 && panel == null) {
                Object[] reportArgs = ReflectionHelper.packArgs(3);
                Method reportMethod = ReflectionHelper.findMethod(8298751790071033858L, key);
                try {
                    reportMethod.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return panel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void rebuildContent(final long keyHigh, short keyLow) {
        try {
            long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
            long argsKey = key ^ 0x425c6bccb350L;
            long argsKeyHigh = argsKey >>> 16;
            int argsKeyLow = (int) (argsKey << 48 >>> 48);
            ActionModel model = (ActionModel) ReflectionHelper.findField(-90083765790246960L, key).get(this);
            Object[] args = ReflectionHelper.packArgs(argsKeyHigh,
                    ReflectionHelper.findField(-96904034320049749L, key).get(null), (short) argsKeyLow,
                    (Consumer<ComponentSource>) content -> {
                try {
                    long lambdaKey = 137884591859596L;
                    long componentKey = lambdaKey ^ 0x2c411e60c674L;
                    long componentKeyHigh = componentKey >>> 16;
                    int componentKeyLow = (int) (componentKey << 48 >>> 48);
                    long bannerKey = lambdaKey ^ 0x415a895d6bebL;
                    long bannerKeyHigh = bannerKey >>> 16;
                    int bannerKeyLow = (int) (bannerKey << 48 >>> 48);
                    ((JComponent) ReflectionHelper.findField(2608004552633861856L, lambdaKey).get(this)).removeAll();
                    boolean enabled = FeatureFlags.isEnabled();
                    GroupLayout layout = new GroupLayout((JComponent) ReflectionHelper.findField(2608004552633861856L,
                            lambdaKey).get(this));
                    ((JComponent) ReflectionHelper.findField(2608004552633861856L, lambdaKey).get(this))
                            .setLayout(layout);
                    GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
                    GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
                    layout.setHorizontalGroup(horizontal);
                    layout.setVerticalGroup(vertical);
                    if (!enabled) {
                        return;
                    }
                    if (content != null) {
                        Object[] componentArgs = ReflectionHelper.packArgs(content, componentKeyHigh,
                                ReflectionHelper.findField(2608379853491836118L, lambdaKey).get(this), (short) componentKeyLow,
                                ReflectionHelper.findField(2608205696129321293L, lambdaKey).get(this));
                        Method componentFactory = ReflectionHelper.findMethod(2683023035419267794L, lambdaKey);
                        BasePanel component;
                        try {
                            component = (BasePanel) componentFactory.invoke(null, componentArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (enabled) {
                            if (component instanceof AbstractBannerPanel) {
                                AbstractBannerPanel banner = (AbstractBannerPanel) component;
                                Object[] bannerArgs = ReflectionHelper.packArgs(bannerKeyHigh, (short) bannerKeyLow, true);
                                Method bannerMethod = ReflectionHelper.findMethod(2608301715972031493L, lambdaKey);
                                try {
                                    bannerMethod.invoke(banner, bannerArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            horizontal.addComponent(component, -1, -1, 32767);
                        }
                        vertical.addComponent(component, -1, -1, 32767);
                    }
                    ((JComponent) ReflectionHelper.findField(2608004552633861856L, lambdaKey).get(this)).revalidate();
                    ((JComponent) ReflectionHelper.findField(2608004552633861856L, lambdaKey).get(this)).repaint();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method method = ReflectionHelper.findMethod(-101286735737773405L, key);
            try {
                method.invoke(model, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an entry of the string table once and caches it
    private static String decodeString(int index, int seed, int key) {
        int slot = (index ^ key ^ 0xffffaf2c) & 0xffff;
        if (WizardStepPanel.decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: offset = 70; break;
                case 1: offset = 187; break;
                case 2: offset = 82; break;
                case 3: offset = 153; break;
                case 4: offset = 41; break;
                case 5: offset = 43; break;
                case 6: offset = 225; break;
                case 7: offset = 150; break;
                case 8: offset = 202; break;
                case 9: offset = 39; break;
                case 10: offset = 236; break;
                case 11: offset = 127; break;
                case 12: offset = 98; break;
                case 13: offset = 54; break;
                case 14: offset = 146; break;
                case 15: offset = 27; break;
                case 16: offset = 181; break;
                case 17: offset = 113; break;
                case 18: offset = 180; break;
                case 19: offset = 62; break;
                case 20: offset = 114; break;
                case 21: offset = 233; break;
                case 22: offset = 118; break;
                case 23: offset = 166; break;
                case 24: offset = 131; break;
                case 25: offset = 112; break;
                case 26: offset = 55; break;
                case 27: offset = 144; break;
                case 28: offset = 194; break;
                case 29: offset = 160; break;
                case 30: offset = 198; break;
                case 31: offset = 252; break;
                case 32: offset = 0; break;
                case 33: offset = 56; break;
                case 34: offset = 235; break;
                case 35: offset = 145; break;
                case 36: offset = 162; break;
                case 37: offset = 31; break;
                case 38: offset = 184; break;
                case 39: offset = 99; break;
                case 40: offset = 141; break;
                case 41: offset = 142; break;
                case 42: offset = 83; break;
                case 43: offset = 92; break;
                case 44: offset = 10; break;
                case 45: offset = 133; break;
                case 46: offset = 24; break;
                case 47: offset = 50; break;
                case 48: offset = 89; break;
                case 49: offset = 152; break;
                case 50: offset = 90; break;
                case 51: offset = 213; break;
                case 52: offset = 88; break;
                case 53: offset = 219; break;
                case 54: offset = 249; break;
                case 55: offset = 231; break;
                case 56: offset = 232; break;
                case 57: offset = 42; break;
                case 58: offset = 111; break;
                case 59: offset = 25; break;
                case 60: offset = 174; break;
                case 61: offset = 237; break;
                case 62: offset = 49; break;
                case 63: offset = 106; break;
                case 64: offset = 59; break;
                case 65: offset = 9; break;
                case 66: offset = 86; break;
                case 67: offset = 129; break;
                case 68: offset = 244; break;
                case 69: offset = 204; break;
                case 70: offset = 176; break;
                case 71: offset = 191; break;
                case 72: offset = 94; break;
                case 73: offset = 128; break;
                case 74: offset = 215; break;
                case 75: offset = 13; break;
                case 76: offset = 23; break;
                case 77: offset = 108; break;
                case 78: offset = 212; break;
                case 79: offset = 117; break;
                case 80: offset = 254; break;
                case 81: offset = 247; break;
                case 82: offset = 227; break;
                case 83: offset = 134; break;
                case 84: offset = 175; break;
                case 85: offset = 73; break;
                case 86: offset = 200; break;
                case 87: offset = 217; break;
                case 88: offset = 30; break;
                case 89: offset = 21; break;
                case 90: offset = 136; break;
                case 91: offset = 101; break;
                case 92: offset = 74; break;
                case 93: offset = 57; break;
                case 94: offset = 168; break;
                case 95: offset = 229; break;
                case 96: offset = 253; break;
                case 97: offset = 240; break;
                case 98: offset = 189; break;
                case 99: offset = 241; break;
                case 100: offset = 173; break;
                case 101: offset = 203; break;
                case 102: offset = 248; break;
                case 103: offset = 121; break;
                case 104: offset = 60; break;
                case 105: offset = 201; break;
                case 106: offset = 209; break;
                case 107: offset = 251; break;
                case 108: offset = 135; break;
                case 109: offset = 161; break;
                case 110: offset = 220; break;
                case 111: offset = 221; break;
                case 112: offset = 95; break;
                case 113: offset = 110; break;
                case 114: offset = 33; break;
                case 115: offset = 178; break;
                case 116: offset = 2; break;
                case 117: offset = 125; break;
                case 118: offset = 147; break;
                case 119: offset = 159; break;
                case 120: offset = 193; break;
                case 121: offset = 44; break;
                case 122: offset = 211; break;
                case 123: offset = 51; break;
                case 124: offset = 164; break;
                case 125: offset = 192; break;
                case 126: offset = 63; break;
                case 127: offset = 19; break;
                case 128: offset = 81; break;
                case 129: offset = 115; break;
                case 130: offset = 78; break;
                case 131: offset = 40; break;
                case 132: offset = 76; break;
                case 133: offset = 222; break;
                case 134: offset = 12; break;
                case 135: offset = 186; break;
                case 136: offset = 104; break;
                case 137: offset = 67; break;
                case 138: offset = 61; break;
                case 139: offset = 68; break;
                case 140: offset = 245; break;
                case 141: offset = 226; break;
                case 142: offset = 167; break;
                case 143: offset = 91; break;
                case 144: offset = 84; break;
                case 145: offset = 179; break;
                case 146: offset = 223; break;
                case 147: offset = 69; break;
                case 148: offset = 169; break;
                case 149: offset = 123; break;
                case 150: offset = 196; break;
                case 151: offset = 124; break;
                case 152: offset = 230; break;
                case 153: offset = 28; break;
                case 154: offset = 224; break;
                case 155: offset = 109; break;
                case 156: offset = 199; break;
                case 157: offset = 96; break;
                case 158: offset = 210; break;
                case 159: offset = 36; break;
                case 160: offset = 238; break;
                case 161: offset = 126; break;
                case 162: offset = 206; break;
                case 163: offset = 52; break;
                case 164: offset = 64; break;
                case 165: offset = 119; break;
                case 166: offset = 157; break;
                case 167: offset = 71; break;
                case 168: offset = 156; break;
                case 169: offset = 34; break;
                case 170: offset = 188; break;
                case 171: offset = 47; break;
                case 172: offset = 29; break;
                case 173: offset = 246; break;
                case 174: offset = 255; break;
                case 175: offset = 18; break;
                case 176: offset = 183; break;
                case 177: offset = 163; break;
                case 178: offset = 85; break;
                case 179: offset = 234; break;
                case 180: offset = 197; break;
                case 181: offset = 75; break;
                case 182: offset = 130; break;
                case 183: offset = 243; break;
                case 184: offset = 139; break;
                case 185: offset = 58; break;
                case 186: offset = 72; break;
                case 187: offset = 5; break;
                case 188: offset = 239; break;
                case 189: offset = 16; break;
                case 190: offset = 35; break;
                case 191: offset = 7; break;
                case 192: offset = 93; break;
                case 193: offset = 207; break;
                case 194: offset = 172; break;
                case 195: offset = 190; break;
                case 196: offset = 214; break;
                case 197: offset = 14; break;
                case 198: offset = 132; break;
                case 199: offset = 77; break;
                case 200: offset = 171; break;
                case 201: offset = 140; break;
                case 202: offset = 205; break;
                case 203: offset = 155; break;
                case 204: offset = 177; break;
                case 205: offset = 148; break;
                case 206: offset = 242; break;
                case 207: offset = 250; break;
                case 208: offset = 185; break;
                case 209: offset = 15; break;
                case 210: offset = 158; break;
                case 211: offset = 20; break;
                case 212: offset = 102; break;
                case 213: offset = 216; break;
                case 214: offset = 107; break;
                case 215: offset = 66; break;
                case 216: offset = 26; break;
                case 217: offset = 48; break;
                case 218: offset = 116; break;
                case 219: offset = 3; break;
                case 220: offset = 8; break;
                case 221: offset = 65; break;
                case 222: offset = 182; break;
                case 223: offset = 137; break;
                case 224: offset = 170; break;
                case 225: offset = 154; break;
                case 226: offset = 138; break;
                case 227: offset = 4; break;
                case 228: offset = 80; break;
                case 229: offset = 46; break;
                case 230: offset = 38; break;
                case 231: offset = 37; break;
                case 232: offset = 79; break;
                case 233: offset = 120; break;
                case 234: offset = 1; break;
                case 235: offset = 87; break;
                case 236: offset = 151; break;
                case 237: offset = 165; break;
                case 238: offset = 17; break;
                case 239: offset = 218; break;
                case 240: offset = 97; break;
                case 241: offset = 122; break;
                case 242: offset = 103; break;
                case 243: offset = 53; break;
                case 244: offset = 100; break;
                case 245: offset = 32; break;
                case 246: offset = 11; break;
                case 247: offset = 208; break;
                case 248: offset = 143; break;
                case 249: offset = 105; break;
                case 250: offset = 195; break;
                case 251: offset = 228; break;
                case 252: offset = 22; break;
                case 253: offset = 45; break;
                case 254: offset = 149; break;
                default: offset = 6; break;
            }
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            WizardStepPanel.decodedStrings[slot] = new String(chars).intern();
        }
        return WizardStepPanel.decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
