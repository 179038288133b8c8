package com.intellij.ide.access.ui;

import com.intellij.content.text.StyledText;
import com.intellij.ide.coroutines.ErrorUi;
import com.intellij.ide.coroutines.Marker;
import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.client.session.DialogPresenter;
import com.intellij.ide.client.session.ConfirmationModel;
import com.intellij.ide.access.ui.state.ConfirmationState;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ConfirmationPanel extends AbstractBannerPanel<ConfirmationModel> {

    @NotNull
    private final DialogPresenter presenter;

    @NotNull
    private final ErrorUi model;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table that decodeString reads from.
    static {
        String[] unpacked = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\r';
        int offset = -1;
        int chunkKey = 106;
        boolean secondBlock = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 110;
                        break;
                    case 1:
                        mask = 27;
                        break;
                    case 2:
                        mask = 69;
                        break;
                    case 3:
                        mask = 44;
                        break;
                    case 4:
                        mask = 110;
                        break;
                    case 5:
                        mask = 71;
                        break;
                    default:
                        mask = 95;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
                index++;
            } while (index < chars.length);
            unpacked[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0006';
            offset = -1;
            chunkKey = 105;
            secondBlock = true;
        }
        encodedStrings = unpacked;
        decodedStrings = new String[11];
    }

    ConfirmationPanel(@NotNull ConfirmationModel owner, @NotNull long key, char text, @NotNull DialogPresenter presenter) {
        super(((key << 16 | (long) text << 48 >>> 48) ^ 0xb9858e4a984L) >>> 16,
                (char) (((key << 16 | (long) text << 48 >>> 48) ^ 0xb9858e4a984L) << 48 >>> 48), owner);
        long seed = key << 16 | (long) text << 48 >>> 48;
        long sourceKey = seed ^ 0x86a138a7089L;
        long modelKey = seed ^ 0x3ccf3d08527L;
        try {
            this.presenter = presenter;
            // Calls are resolved by key through ReflectionBridge.
            Object[] sourceArgs = ReflectionBridge.args(sourceKey);
            Method sourceGetter = ReflectionBridge.method(-813699145492754633L, seed);
            Object source;
            try {
                source = sourceGetter.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] modelArgs = ReflectionBridge.args(modelKey);
            Method modelGetter = ReflectionBridge.method(-813473880054998759L, seed);
            ErrorUi errorUi;
            try {
                errorUi = (ErrorUi) modelGetter.invoke(source, modelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            model = errorUi;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    JPanel createContentPanel(long key, char text) {
        try {
            long seed = key << 16 | (long) text << 48 >>> 48;
            long panelKey = seed ^ 0x270b47eb32d8L;
            long subscriptionKey = seed ^ 0x4d8690f34acbL;
            Object[] panelArgs = ReflectionBridge.args(panelKey);
            Method panelFactory = ReflectionBridge.method(7530492289354542460L, seed);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Each subscription repopulates the panel when the observed value changes.
            ConfirmationModel stateOwner = (ConfirmationModel) ReflectionBridge.field(7531164725496978594L, seed).get(this);
            Object[] stateArgs = ReflectionBridge.args(ReflectionBridge.field(7521877119335460972L, seed).get(null),
                    (Consumer<ConfirmationState>) state -> {
                        try {
                            long lambdaSeed = 95967129419651L;
                            Object[] refreshArgs = ReflectionBridge.args(lambdaSeed ^ 0xdc5bcd7431bL, panel);
                            Method refresh = ReflectionBridge.method(-4879577595317773209L, lambdaSeed);
                            try {
                                refresh.invoke(this, refreshArgs);
                                return;
                            } catch (InvocationTargetException e1) {
                                throw e1.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, subscriptionKey);
            Method subscribe = ReflectionBridge.method(7520093345676617631L, seed);
            try {
                subscribe.invoke(stateOwner, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ConfirmationModel sessionOwner = (ConfirmationModel) ReflectionBridge.field(7531164725496978594L, seed).get(this);
            Object[] sessionArgs = ReflectionBridge.args(ReflectionBridge.field(7524104438110793179L, seed).get(null),
                    (Consumer<SessionKey>) sessionKey -> {
                        try {
                            long lambdaSeed = 58426720046867L;
                            Object[] refreshArgs = ReflectionBridge.args(lambdaSeed ^ 0x6fae2d9b338bL, panel);
                            Method refresh = ReflectionBridge.method(-3686160646095934217L, lambdaSeed);
                            try {
                                refresh.invoke(this, refreshArgs);
                                return;
                            } catch (InvocationTargetException e1) {
                                throw e1.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, subscriptionKey);
            Method subscribeSession = ReflectionBridge.method(7520093345676617631L, seed);
            try {
                subscribeSession.invoke(sessionOwner, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ConfirmationModel flagOwner = (ConfirmationModel) ReflectionBridge.field(7531164725496978594L, seed).get(this);
            Object[] flagArgs = ReflectionBridge.args(ReflectionBridge.field(7618934191644096958L, seed).get(null),
                    (Consumer<Boolean>) flag -> {
                        try {
                            long lambdaSeed = 107281820527144L;
                            Object[] refreshArgs = ReflectionBridge.args(lambdaSeed ^ 0x3b1fd4b256b0L, panel);
                            Method refresh = ReflectionBridge.method(-6204987365538919988L, lambdaSeed);
                            try {
                                refresh.invoke(this, refreshArgs);
                                return;
                            } catch (InvocationTargetException e1) {
                                throw e1.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, subscriptionKey);
            Method subscribeFlag = ReflectionBridge.method(7520093345676617631L, seed);
            try {
                subscribeFlag.invoke(flagOwner, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return panel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void populatePanel(@NotNull long key, @NotNull JPanel panel) {
        try {
            long propertyKey = key ^ 0x6cecbe6c557cL;
            long contentKey = key ^ 0x6e0f059f871cL;
            long builderKey = key ^ 0x49d6eb78f4abL;
            long titleKey = key ^ 0x642159e1eaeeL;
            long fontKey = key ^ 0x5e8c3bfc2bfcL;
            long layoutKeyBits = key ^ 0x7d4b36eba87cL;
            long layoutKey = layoutKeyBits >>> 16;
            int layoutKeyLow = (int) (layoutKeyBits << 48 >>> 48);
            long styleKey = key ^ 0x1501b3e22529L;
            long componentKeyBits = key ^ 0x1a6a3d3d34b0L;
            long componentKey = componentKeyBits >>> 16;
            int componentKeyLow = (int) (componentKeyBits << 48 >>> 48);
            long primaryTextKeyBits = key ^ 0x25494dc3eb2L;
            long primaryTextKey = primaryTextKeyBits >>> 16;
            int primaryTextKeyLow = (int) (primaryTextKeyBits << 48 >>> 48);
            long buttonKey = key ^ 0x19e5d2d80c96L;
            long secondaryTextKey = key ^ 0x71dc1b36998cL;
            Marker[] markers = PanelFlags.current();
            Object stateValue = panel;
            if (markers != null) {
                ConfirmationModel stateOwner = (ConfirmationModel) ReflectionBridge.field(-136414950332790211L, key).get(this);
                Object[] stateArgs = ReflectionBridge.args(ReflectionBridge.field(-73084147571136781L, key).get(null),
                        propertyKey);
                Method stateGetter = ReflectionBridge.method(-89752646685282178L, key);
                try {
                    stateValue = stateGetter.invoke(stateOwner, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            ConfirmationState state = (ConfirmationState) stateValue;
            ConfirmationModel sessionOwner = (ConfirmationModel) ReflectionBridge.field(-136414950332790211L, key).get(this);
            Object[] sessionArgs = ReflectionBridge.args(ReflectionBridge.field(-74955739421525180L, key).get(null),
                    propertyKey);
            Method sessionGetter = ReflectionBridge.method(-89752646685282178L, key);
            Object sessionValue;
            try {
                sessionValue = sessionGetter.invoke(sessionOwner, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            SessionKey sessionKey = (SessionKey) sessionValue;
            ConfirmationModel flagOwner = (ConfirmationModel) ReflectionBridge.field(-136414950332790211L, key).get(this);
            Object[] flagArgs = ReflectionBridge.args(ReflectionBridge.field(-61733738141602015L, key).get(null),
                    propertyKey);
            Method flagGetter = ReflectionBridge.method(-89752646685282178L, key);
            Object flagValue;
            try {
                flagValue = flagGetter.invoke(flagOwner, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Boolean showButtons = (Boolean) flagValue;
            Object[] contentArgs = ReflectionBridge.args(contentKey);
            Method contentGetter = ReflectionBridge.method(-73143573737040988L, key);
            Object contentValue;
            try {
                contentValue = contentGetter.invoke(state, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            StyledText content = (StyledText) contentValue;
            if (markers != null) {
                if (content == null) {
                    return;
                }
                panel.removeAll();
            }
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            BannerContentBuilder builder = new BannerContentBuilder(builderKey,
                    (DialogPresenter) ReflectionBridge.field(-48989422502932903L, key).get(this));
            Object[] titleArgs = ReflectionBridge.args(titleKey, sessionKey);
            Method withTitle = ReflectionBridge.method(-122013632002419168L, key);
            Object titled;
            try {
                titled = withTitle.invoke(builder, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fontArgs = ReflectionBridge.args(JBFont.regular().biggerOn(7.0F), fontKey);
            Method withFont = ReflectionBridge.method(-49060277085511993L, key);
            Object styled;
            try {
                styled = withFont.invoke(titled, fontArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] layoutArgs = ReflectionBridge.args(layoutKey, (char) layoutKeyLow);
            Method withLayout = ReflectionBridge.method(-48844916777717340L, key);
            Object laidOut;
            try {
                laidOut = withLayout.invoke(styled, layoutArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] styleArgs = ReflectionBridge.args(styleKey);
            Method withStyle = ReflectionBridge.method(-48972019798724779L, key);
            Object configured;
            try {
                configured = withStyle.invoke(laidOut, styleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] componentArgs = ReflectionBridge.args(componentKey, content, (char) componentKeyLow, true);
            Method build = ReflectionBridge.method(-121906595947615721L, key);
            JComponent component;
            try {
                component = (JComponent) build.invoke(configured, componentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            horizontalGroup.addComponent(component);
            verticalGroup.addComponent(component).addGap(JBUI.scale(18));
            if (markers == null) {
                return;
            }
            if (showButtons) {
                Object primaryTexts = ReflectionBridge.field(-49497601760199372L, key).get(this);
                Object[] primaryTextArgs = ReflectionBridge.args(primaryTextKey, (char) primaryTextKeyLow, sessionKey);
                Method primaryTextGetter = ReflectionBridge.method(-104116714532404814L, key);
                Object primaryText;
                try {
                    primaryText = primaryTextGetter.invoke(primaryTexts, primaryTextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] primaryButtonArgs = ReflectionBridge.args(buttonKey, primaryText);
                Method primaryButtonFactory = ReflectionBridge.method(-122571637754250097L, key);
                JButton primaryButton;
                try {
                    primaryButton = (JButton) primaryButtonFactory.invoke(this, primaryButtonArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                primaryButton.addActionListener(event -> {
                    try {
                        long lambdaSeed = 110872882998096L;
                        long actionKey = lambdaSeed ^ 0xc5412940296L;
                        ConfirmationModel actionOwner = (ConfirmationModel) ReflectionBridge.field(7625549681248771573L,
                                lambdaSeed).get(this);
                        Object[] actionArgs = ReflectionBridge.args(actionKey);
                        Method action = ReflectionBridge.method(7537578578670172290L, lambdaSeed);
                        try {
                            action.invoke(actionOwner, actionArgs);
                            return;
                        } catch (InvocationTargetException e3) {
                            throw e3.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                Object secondaryTexts = ReflectionBridge.field(-49497601760199372L, key).get(this);
                Object[] secondaryTextArgs = ReflectionBridge.args(secondaryTextKey, sessionKey);
                Method secondaryTextGetter = ReflectionBridge.method(-103943598820530375L, key);
                Object secondaryText;
                try {
                    secondaryText = secondaryTextGetter.invoke(secondaryTexts, secondaryTextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] secondaryButtonArgs = ReflectionBridge.args(buttonKey, secondaryText);
                Method secondaryButtonFactory = ReflectionBridge.method(-122571637754250097L, key);
                JButton secondaryButton;
                try {
                    secondaryButton = (JButton) secondaryButtonFactory.invoke(this, secondaryButtonArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                secondaryButton.addActionListener(event -> {
                    try {
                        long lambdaSeed = 68109203002465L;
                        long actionKey = lambdaSeed ^ 0x19fe82a93a17L;
                        Object[] actionArgs = ReflectionBridge.args(actionKey >>> 16,
                                (char) (int) (actionKey << 48 >>> 48), sessionKey);
                        Method action = ReflectionBridge.method(-2906001258689694098L, lambdaSeed);
                        try {
                            action.invoke(this, actionArgs);
                            return;
                        } catch (InvocationTargetException e3) {
                            throw e3.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(primaryButton)
                        .addGap(JBUI.scale(16)).addComponent(secondaryButton));
                verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(primaryButton).addComponent(secondaryButton));
            }
            panel.revalidate();
            panel.repaint();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void askConfirmation(@Nullable long key, char code, @Nullable SessionKey sessionKey) {
        try {
            long seed = key << 16 | (long) code << 48 >>> 48;
            long valueKey = seed ^ 0x126e7e634792L;
            long yesTextKey = seed ^ 0x10cb3a1cabeeL;
            long noTextKeyBits = seed ^ 0x68d139c026b1L;
            long noTextKey = noTextKeyBits >>> 16;
            int noTextKeyLow = (int) (noTextKeyBits << 48 >>> 48);
            long titleKey = seed ^ 0x5e696ee9b80bL;
            long messageKey = seed ^ 0x460c56162cc9L;
            long defaultYesKey = seed ^ 0xf5edb398b62L;
            long defaultNoKeyBits = seed ^ 0x1ebbf23b1089L;
            long defaultNoKey = defaultNoKeyBits >>> 16;
            int defaultNoKeyLow = (int) (defaultNoKeyBits << 48 >>> 48);
            long confirmKeyBits = seed ^ 0x310b6a59615dL;
            long confirmKey = confirmKeyBits >>> 16;
            int confirmKeyLow = (int) (confirmKeyBits << 48 >>> 48);
            Marker[] markers = PanelFlags.current();
            ConfirmationModel owner = (ConfirmationModel) ReflectionBridge.field(-1372148929481434925L, seed).get(this);
            Object[] valueArgs = ReflectionBridge.args(ReflectionBridge.field(-1373012247856338541L, seed).get(null),
                    valueKey);
            Method valueGetter = ReflectionBridge.method(-1427820357021916528L, seed);
            Object value;
            try {
                value = valueGetter.invoke(owner, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String currentValue = (String) value;
            Object yesTexts = ReflectionBridge.field(-1315516514151534630L, seed).get(this);
            Object[] yesTextArgs = ReflectionBridge.args(yesTextKey, sessionKey);
            Method yesTextGetter = ReflectionBridge.method(-1315413778076929637L, seed);
            String customYesText;
            try {
                customYesText = (String) yesTextGetter.invoke(yesTexts, yesTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object noTexts = ReflectionBridge.field(-1315516514151534630L, seed).get(this);
            Object[] noTextArgs = ReflectionBridge.args(noTextKey, sessionKey, (char) noTextKeyLow);
            Method noTextGetter = ReflectionBridge.method(-1315358067952702081L, seed);
            String customNoText;
            try {
                customNoText = (String) noTextGetter.invoke(noTexts, noTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object titleTexts = ReflectionBridge.field(-1315516514151534630L, seed).get(this);
            Object[] titleArgs = ReflectionBridge.args(sessionKey, titleKey);
            Method titleGetter = ReflectionBridge.method(-1413789063551543125L, seed);
            String title;
            try {
                title = (String) titleGetter.invoke(titleTexts, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object messageTexts = ReflectionBridge.field(-1315516514151534630L, seed).get(this);
            Object[] messageArgs = ReflectionBridge.args(sessionKey, currentValue, messageKey);
            Method messageGetter = ReflectionBridge.method(-1413769372462427120L, seed);
            String message;
            try {
                message = (String) messageGetter.invoke(messageTexts, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            MessageDialogBuilder.YesNo dialog = MessageDialogBuilder.yesNo(title, message);
            String yesText = customYesText;
            if (markers != null && yesText == null) {
                Object defaultTexts = ReflectionBridge.field(-1315516514151534630L, seed).get(this);
                Object[] defaultYesArgs = ReflectionBridge.args(defaultYesKey, sessionKey);
                Method defaultYesGetter = ReflectionBridge.method(-1413908893608741417L, seed);
                try {
                    yesText = (String) defaultYesGetter.invoke(defaultTexts, defaultYesArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
            }
            MessageDialogBuilder.YesNo dialogWithYes = dialog.yesText(yesText);
            String noText = customNoText;
            if (markers != null && noText == null) {
                Object[] defaultNoArgs = ReflectionBridge.args(defaultNoKey, (char) defaultNoKeyLow,
                        decodeString(-1785828750 - -(char) -3625, 1785828750 - (char) -9950, (int) seed), new Object[0]);
                Method defaultNoGetter = ReflectionBridge.method(-1211734888390639585L, seed);
                try {
                    noText = (String) defaultNoGetter.invoke(null, defaultNoArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
            }
            MessageDialogBuilder.YesNo dialogWithNo = dialogWithYes.noText(noText);
            if (key >= 0L && dialogWithNo.ask(this)) {
                ConfirmationModel confirmOwner = (ConfirmationModel) ReflectionBridge.field(-1372148929481434925L,
                        seed).get(this);
                Object[] confirmArgs = ReflectionBridge.args(confirmKey, (char) confirmKeyLow);
                Method confirm = ReflectionBridge.method(-1315282556634853689L, seed);
                try {
                    confirm.invoke(confirmOwner, confirmArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lazily decodes and caches one entry of the string table.
    private static String decodeString(int encodedString, int keyBits, int second) {
        int slot = (encodedString ^ second ^ 0xffffb23f) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int key;
            switch (chars[0] & 0xff) {
                case 0:
                    key = 152;
                    break;
                case 1:
                    key = 187;
                    break;
                case 2:
                    key = 133;
                    break;
                case 3:
                    key = 220;
                    break;
                case 4:
                    key = 206;
                    break;
                case 5:
                    key = 130;
                    break;
                case 6:
                    key = 8;
                    break;
                case 7:
                    key = 237;
                    break;
                case 8:
                    key = 13;
                    break;
                case 9:
                    key = 222;
                    break;
                case 10:
                    key = 248;
                    break;
                case 11:
                    key = 224;
                    break;
                case 12:
                    key = 245;
                    break;
                case 13:
                    key = 54;
                    break;
                case 14:
                    key = 34;
                    break;
                case 15:
                    key = 11;
                    break;
                case 16:
                    key = 65;
                    break;
                case 17:
                    key = 247;
                    break;
                case 18:
                    key = 210;
                    break;
                case 19:
                    key = 67;
                    break;
                case 20:
                    key = 217;
                    break;
                case 21:
                    key = 96;
                    break;
                case 22:
                    key = 235;
                    break;
                case 23:
                    key = 57;
                    break;
                case 24:
                    key = 53;
                    break;
                case 25:
                    key = 60;
                    break;
                case 26:
                    key = 142;
                    break;
                case 27:
                    key = 161;
                    break;
                case 28:
                    key = 138;
                    break;
                case 29:
                    key = 95;
                    break;
                case 30:
                    key = 73;
                    break;
                case 31:
                    key = 17;
                    break;
                case 32:
                    key = 176;
                    break;
                case 33:
                    key = 128;
                    break;
                case 34:
                    key = 188;
                    break;
                case 35:
                    key = 197;
                    break;
                case 36:
                    key = 208;
                    break;
                case 37:
                    key = 149;
                    break;
                case 38:
                    key = 37;
                    break;
                case 39:
                    key = 3;
                    break;
                case 40:
                    key = 230;
                    break;
                case 41:
                    key = 181;
                    break;
                case 42:
                    key = 151;
                    break;
                case 43:
                    key = 162;
                    break;
                case 44:
                    key = 35;
                    break;
                case 45:
                    key = 167;
                    break;
                case 46:
                    key = 77;
                    break;
                case 47:
                    key = 29;
                    break;
                case 48:
                    key = 38;
                    break;
                case 49:
                    key = 183;
                    break;
                case 50:
                    key = 164;
                    break;
                case 51:
                    key = 94;
                    break;
                case 52:
                    key = 28;
                    break;
                case 53:
                    key = 47;
                    break;
                case 54:
                    key = 146;
                    break;
                case 55:
                    key = 160;
                    break;
                case 56:
                    key = 193;
                    break;
                case 57:
                    key = 199;
                    break;
                case 58:
                    key = 242;
                    break;
                case 59:
                    key = 157;
                    break;
                case 60:
                    key = 9;
                    break;
                case 61:
                    key = 79;
                    break;
                case 62:
                    key = 40;
                    break;
                case 63:
                    key = 135;
                    break;
                case 64:
                    key = 97;
                    break;
                case 65:
                    key = 39;
                    break;
                case 66:
                    key = 225;
                    break;
                case 67:
                    key = 116;
                    break;
                case 68:
                    key = 32;
                    break;
                case 69:
                    key = 98;
                    break;
                case 70:
                    key = 58;
                    break;
                case 71:
                    key = 31;
                    break;
                case 72:
                    key = 153;
                    break;
                case 73:
                    key = 102;
                    break;
                case 74:
                    key = 243;
                    break;
                case 75:
                    key = 72;
                    break;
                case 76:
                    key = 14;
                    break;
                case 77:
                    key = 70;
                    break;
                case 78:
                    key = 115;
                    break;
                case 79:
                    key = 46;
                    break;
                case 80:
                    key = 88;
                    break;
                case 81:
                    key = 182;
                    break;
                case 82:
                    key = 158;
                    break;
                case 83:
                    key = 33;
                    break;
                case 84:
                    key = 61;
                    break;
                case 85:
                    key = 211;
                    break;
                case 86:
                    key = 233;
                    break;
                case 87:
                    key = 43;
                    break;
                case 88:
                    key = 227;
                    break;
                case 89:
                    key = 246;
                    break;
                case 90:
                    key = 141;
                    break;
                case 91:
                    key = 212;
                    break;
                case 92:
                    key = 2;
                    break;
                case 93:
                    key = 231;
                    break;
                case 94:
                    key = 99;
                    break;
                case 95:
                    key = 147;
                    break;
                case 96:
                    key = 45;
                    break;
                case 97:
                    key = 137;
                    break;
                case 98:
                    key = 185;
                    break;
                case 99:
                    key = 172;
                    break;
                case 100:
                    key = 100;
                    break;
                case 101:
                    key = 194;
                    break;
                case 102:
                    key = 189;
                    break;
                case 103:
                    key = 239;
                    break;
                case 104:
                    key = 93;
                    break;
                case 105:
                    key = 166;
                    break;
                case 106:
                    key = 203;
                    break;
                case 107:
                    key = 241;
                    break;
                case 108:
                    key = 10;
                    break;
                case 109:
                    key = 119;
                    break;
                case 110:
                    key = 195;
                    break;
                case 111:
                    key = 5;
                    break;
                case 112:
                    key = 117;
                    break;
                case 113:
                    key = 219;
                    break;
                case 114:
                    key = 56;
                    break;
                case 115:
                    key = 240;
                    break;
                case 116:
                    key = 253;
                    break;
                case 117:
                    key = 105;
                    break;
                case 118:
                    key = 26;
                    break;
                case 119:
                    key = 82;
                    break;
                case 120:
                    key = 178;
                    break;
                case 121:
                    key = 83;
                    break;
                case 122:
                    key = 250;
                    break;
                case 123:
                    key = 85;
                    break;
                case 124:
                    key = 59;
                    break;
                case 125:
                    key = 52;
                    break;
                case 126:
                    key = 156;
                    break;
                case 127:
                    key = 186;
                    break;
                case 128:
                    key = 18;
                    break;
                case 129:
                    key = 41;
                    break;
                case 130:
                    key = 144;
                    break;
                case 131:
                    key = 244;
                    break;
                case 132:
                    key = 4;
                    break;
                case 133:
                    key = 12;
                    break;
                case 134:
                    key = 238;
                    break;
                case 135:
                    key = 76;
                    break;
                case 136:
                    key = 55;
                    break;
                case 137:
                    key = 16;
                    break;
                case 138:
                    key = 121;
                    break;
                case 139:
                    key = 155;
                    break;
                case 140:
                    key = 136;
                    break;
                case 141:
                    key = 221;
                    break;
                case 142:
                    key = 165;
                    break;
                case 143:
                    key = 81;
                    break;
                case 144:
                    key = 108;
                    break;
                case 145:
                    key = 168;
                    break;
                case 146:
                    key = 226;
                    break;
                case 147:
                    key = 23;
                    break;
                case 148:
                    key = 87;
                    break;
                case 149:
                    key = 44;
                    break;
                case 150:
                    key = 216;
                    break;
                case 151:
                    key = 19;
                    break;
                case 152:
                    key = 69;
                    break;
                case 153:
                    key = 66;
                    break;
                case 154:
                    key = 236;
                    break;
                case 155:
                    key = 218;
                    break;
                case 156:
                    key = 84;
                    break;
                case 157:
                    key = 228;
                    break;
                case 158:
                    key = 251;
                    break;
                case 159:
                    key = 92;
                    break;
                case 160:
                    key = 234;
                    break;
                case 161:
                    key = 252;
                    break;
                case 162:
                    key = 145;
                    break;
                case 163:
                    key = 124;
                    break;
                case 164:
                    key = 106;
                    break;
                case 165:
                    key = 68;
                    break;
                case 166:
                    key = 209;
                    break;
                case 167:
                    key = 177;
                    break;
                case 168:
                    key = 198;
                    break;
                case 169:
                    key = 180;
                    break;
                case 170:
                    key = 90;
                    break;
                case 171:
                    key = 207;
                    break;
                case 172:
                    key = 131;
                    break;
                case 173:
                    key = 196;
                    break;
                case 174:
                    key = 132;
                    break;
                case 175:
                    key = 213;
                    break;
                case 176:
                    key = 91;
                    break;
                case 177:
                    key = 215;
                    break;
                case 178:
                    key = 125;
                    break;
                case 179:
                    key = 140;
                    break;
                case 180:
                    key = 104;
                    break;
                case 181:
                    key = 154;
                    break;
                case 182:
                    key = 190;
                    break;
                case 183:
                    key = 214;
                    break;
                case 184:
                    key = 122;
                    break;
                case 185:
                    key = 179;
                    break;
                case 186:
                    key = 200;
                    break;
                case 187:
                    key = 86;
                    break;
                case 188:
                    key = 36;
                    break;
                case 189:
                    key = 255;
                    break;
                case 190:
                    key = 127;
                    break;
                case 191:
                    key = 21;
                    break;
                case 192:
                    key = 48;
                    break;
                case 193:
                    key = 113;
                    break;
                case 194:
                    key = 27;
                    break;
                case 195:
                    key = 25;
                    break;
                case 196:
                    key = 62;
                    break;
                case 197:
                    key = 171;
                    break;
                case 198:
                    key = 111;
                    break;
                case 199:
                    key = 163;
                    break;
                case 200:
                    key = 6;
                    break;
                case 201:
                    key = 148;
                    break;
                case 202:
                    key = 232;
                    break;
                case 203:
                    key = 204;
                    break;
                case 204:
                    key = 184;
                    break;
                case 205:
                    key = 205;
                    break;
                case 206:
                    key = 89;
                    break;
                case 207:
                    key = 49;
                    break;
                case 208:
                    key = 110;
                    break;
                case 209:
                    key = 249;
                    break;
                case 210:
                    key = 0;
                    break;
                case 211:
                    key = 63;
                    break;
                case 212:
                    key = 134;
                    break;
                case 213:
                    key = 123;
                    break;
                case 214:
                    key = 51;
                    break;
                case 215:
                    key = 101;
                    break;
                case 216:
                    key = 107;
                    break;
                case 217:
                    key = 223;
                    break;
                case 218:
                    key = 175;
                    break;
                case 219:
                    key = 15;
                    break;
                case 220:
                    key = 159;
                    break;
                case 221:
                    key = 71;
                    break;
                case 222:
                    key = 254;
                    break;
                case 223:
                    key = 118;
                    break;
                case 224:
                    key = 103;
                    break;
                case 225:
                    key = 74;
                    break;
                case 226:
                    key = 202;
                    break;
                case 227:
                    key = 75;
                    break;
                case 228:
                    key = 174;
                    break;
                case 229:
                    key = 22;
                    break;
                case 230:
                    key = 139;
                    break;
                case 231:
                    key = 80;
                    break;
                case 232:
                    key = 64;
                    break;
                case 233:
                    key = 1;
                    break;
                case 234:
                    key = 50;
                    break;
                case 235:
                    key = 42;
                    break;
                case 236:
                    key = 201;
                    break;
                case 237:
                    key = 114;
                    break;
                case 238:
                    key = 109;
                    break;
                case 239:
                    key = 126;
                    break;
                case 240:
                    key = 112;
                    break;
                case 241:
                    key = 120;
                    break;
                case 242:
                    key = 170;
                    break;
                case 243:
                    key = 30;
                    break;
                case 244:
                    key = 24;
                    break;
                case 245:
                    key = 192;
                    break;
                case 246:
                    key = 191;
                    break;
                case 247:
                    key = 229;
                    break;
                case 248:
                    key = 173;
                    break;
                case 249:
                    key = 20;
                    break;
                case 250:
                    key = 150;
                    break;
                case 251:
                    key = 129;
                    break;
                case 252:
                    key = 78;
                    break;
                case 253:
                    key = 143;
                    break;
                case 254:
                    key = 169;
                    break;
                default:
                    key = 7;
                    break;
            }
            int mixed = keyBits ^ second;
            int evenKey = (mixed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                char ch = chars[index];
                if (index % 2 == 0) {
                    chars[index] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
