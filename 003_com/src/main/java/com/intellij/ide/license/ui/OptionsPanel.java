/*
 * Builds the body of a Swing panel with a GridBagLayout, stacked from top to bottom: an HTML text
 * block, a description hint, a card switcher that holds a GroupLayout options row with check
 * boxes, and a banner card that holds a two-button bar above a progress label that starts hidden.
 * createContentPanel drives the build. It reads one shared instance field, used both as a Source
 * and as a ResponseField, and passes it into reflective calls whose Method objects come from
 * ReflectionHelper by numeric id and seed. The private helpers below take the same argument
 * shapes: a Source, a long seed, and GroupLayout groups. The Source pushes values into the buy
 * button and the check boxes through consumers registered on it, and user clicks send check box
 * state back to it. Display strings come from decodeString, which lazily fills a cache from the
 * table built once by the static initializer, and null arguments end in reportNull, which always
 * throws.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.coroutines.ProcessState;
import com.intellij.ide.auth.HintPane;
import com.intellij.ide.remote.session.Callback;
import com.intellij.ide.remote.session.Description;
import com.intellij.ide.license.ui.model.ResponseField;
import com.intellij.ide.remote.session.Source;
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
import com.jetbrains.codeWithMe.model.ReflectionHelper;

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
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * Subclass of AbstractBannerPanel with Source as its type argument; the constructor hands the
 * superclass the checked listener, a derived seed and a message, and createContentPanel is
 * overridden to supply the panel body.
 */
class OptionsPanel extends AbstractBannerPanel<Source> {
    /**
     * Encoded string table, filled once by the static initializer and indexed by the cache index
     * that decodeString computes; its entries are not changed after class initialization.
     */
    private static final String[] encodedStrings3;
    /**
     * Lazy cache in step with encodedStrings3: each slot stays null until decodeString first
     * decodes the matching entry, and after that it holds the interned result.
     */
    private static final String[] decodedStrings4;

    static {
        // Holds 33 parts, the same length as the cache array created at the end of the block; a
        // source that yields more parts would overflow this array with
        // ArrayIndexOutOfBoundsException.
        String[] strings = new String[33];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // Length of the first part of the first block; every later part's length is read from the
        // character in front of it.
        int partLength = 27;
        int offset = -1;
        // XOR key for the first block; the second block switches to its own key.
        int key = 122;
        // Set once the second block has started, so that running out of data a second time ends
        // the loop instead of starting another block.
        boolean lastPart = false;
        // the table is stored as length-prefixed parts in two blocks, each block masked with its own key
        while (true) {
            // The pre-increment skips the length-prefix character so that the substring starts at
            // the part's first payload character; the starting offset of -1 makes the first part
            // begin at index 0.
            offset++;
            char[] chars = data.substring(offset, offset + partLength).toCharArray();
            int pos = 0;
            do {
                // The mask cycles through seven values by position and is XORed with the block
                // key. In the first block, position 0 therefore uses 122 ^ 44 = 86, and position 8
                // (8 % 7 = 1) uses 122 ^ 110 = 20.
                int mask = switch (pos % 7) {
                    case 0 -> 44;
                    case 1 -> 110;
                    case 2 -> 85;
                    case 3 -> 75;
                    case 4 -> 122;
                    case 5 -> 115;
                    default -> 18;
                };
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                pos++;
            } while (pos < chars.length);
            // Interning makes equal results share one String instance.
            strings[count++] = new String(chars).intern();
            // Steps past the part just read; if data remains, the character at the new offset
            // gives the next part's length and the loop continues within the same block.
            if ((offset += partLength) < dataLength) {
                partLength = data.charAt(offset);
                continue;
            }
            // Both blocks are used up, so the table is complete.
            if (lastPart) {
                break;
            }
            // Starts the second block, which has its own first-part length of 19 and key 77;
            // offset goes back to -1 for the same pre-increment as the first block.
            data = "";
            dataLength = data.length();
            partLength = 19;
            offset = -1;
            key = 77;
            lastPart = true;
        }
        encodedStrings3 = strings;
        decodedStrings4 = new String[33];
    }

    /**
     * Passes up the listener after the null check, the seed XORed with a fixed constant, and a
     * message from ProcessState.message built from a second derived seed and a decoded key.
     */
    OptionsPanel(long seed, @NotNull Source listener) {
        // requireSource is called inside the super argument list because no statement may come
        // before the super call; a null listener therefore fails before the superclass constructor
        // runs.
        super(requireSource(listener), seed ^ 0x1e1cf56f4b29L,
                ProcessState.message(seed ^ 0x3917ea68d489L,
                        decodeString(1435478640 - (char) -31876, 1435478640 - 13724, (int) seed)));
    }

    /**
     * Returns its argument so that it can be used inline; a null goes to reportNull(0), which
     * always throws, so null never reaches the caller.
     */
    private static Source requireSource(Source listener) {
        if (listener == null) {
            reportNull(0);
        }
        return listener;
    }

    /**
     * Assembles the panel body on a GridBagLayout. Each derived key is the seed XORed with its own
     * constant, and all of them are computed up front. Each reflective call rethrows the target of
     * any InvocationTargetException, so the exception thrown by the invoked code is what
     * propagates. The outer catch passes any Throwable on unchanged through rethrow.
     */
    @Override
    @NotNull
    JPanel createContentPanel(long seed) {
        try {
            long panelKey = seed ^ 0x79955fb9407eL;
            long messageKey = seed ^ 0x1c8705fc12b9L;
            long buttonKey = seed ^ 0x1503f724c088L;
            long progressKeys = seed ^ 0x2b4210481ce4L;
            // Splits a derived value into its high 48 bits, kept as a long key, and its low 16
            // bits, passed as a short index. For 0x123456789ABC this gives the key 0x12345678 and
            // the index 0x9ABC, which is -25924 as a short; getCheckBoxTextX shows the reverse of
            // this split.
            long progressKey = progressKeys >>> 16;
            int progressIndex = (int) (progressKeys << 48 >>> 48);
            long ctaButtonKey = seed ^ 0x289219c0f1c7L;
            long buttonBarKey = seed ^ 0x4aa895d8b45dL;
            long rowKey = seed ^ 0x5df4ca6eb000L;
            long optionsKey = seed ^ 0x226283241f98L;
            long switcherKeys = seed ^ 0x4132948f1ea2L;
            long switcherKey = switcherKeys >>> 16;
            int switcherIndex = (int) (switcherKeys << 48 >>> 48);
            long descriptionKey = seed ^ 0x78c4edea3c25L;
            long bannerKeys = seed ^ 0xfb8b77c5208L;
            long bannerKey = bannerKeys >>> 16;
            int bannerIndex = (int) (bannerKeys << 48 >>> 48);
            // The panel comes from a reflective static call given the derived key and a fresh
            // GridBagLayout; the result is cast to JBPanel, so any other return type fails here
            // with ClassCastException.
            Object[] panelArgs = ReflectionHelper.args(panelKey, new GridBagLayout());
            Method createPanel = ReflectionHelper.method(5839889944059198067L, seed);
            JBPanel panel;
            try {
                panel = (JBPanel) createPanel.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping means callers see the exception the invoked method threw, not the
                // reflection wrapper; the same pattern follows every reflective call in this
                // class.
                throw e.getTargetException();
            }
            // Default fill 1 is GridBagConstraints.BOTH and anchor 18 is NORTHWEST, with a
            // horizontal weight of 1.0, so each cell stretches to the panel's width and sits at
            // its top-left corner.
            GridBag constraints = new GridBag().setDefaultFill(1).setDefaultAnchor(18).setDefaultWeightX(1.0);
            // The message lookups in this method share the same messageKey and an empty varargs
            // array; only the decoded resource key differs from one lookup to the next.
            Object[] buyTextArgs = ReflectionHelper.args(messageKey,
                    decodeString(-1172552220 - 25887, -1172552220 + -(char) -31877, (int) seed), new Object[0]);
            Method buyTextMessage = ReflectionHelper.method(5919059621512036792L, seed);
            Object buyText;
            try {
                buyText = buyTextMessage.invoke(null, buyTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // This same instance field is read several times below, cast to Source in some places
            // and to ResponseField in others, so its value must implement both types or those
            // casts throw ClassCastException.
            Source source = (Source) ReflectionHelper.field(5839933229352507492L, seed).get(this);
            Object[] sourceArgs = ReflectionHelper.args(source);
            // The Source goes to a static call before the buy button's action captures it; an
            // exception from that call stops the build before any component exists.
            Method sourceCheck = ReflectionHelper.method(5841969511648608125L, seed);
            try {
                sourceCheck.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The action calls performAction on the Source captured in the local variable, not on
            // the field, so it keeps acting on that instance even if the field is later
            // reassigned.
            Object[] buyButtonArgs = ReflectionHelper.args(buttonKey, buyText, (Runnable) () -> source.performAction());
            Method createButton = ReflectionHelper.method(5886159257768680715L, seed);
            JButton buyButton;
            try {
                buyButton = (JButton) createButton.invoke(this, buyButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The viewer gets its own HTMLEditorKit, whose style sheet is the default sheet plus
            // two loaded sheets. The kit is installed before setText because JEditorPane parses
            // new text through its current editor kit.
            JEditorPane viewer = new SwingHelper.HtmlViewerBuilder().create();
            StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
            styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(-1172552220 - 25886,
                    -1172552220 + -(char) -28524, (int) seed)));
            styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(-1172552220 - 25885,
                    -1172552220 + -(char) -17645, (int) seed)));
            viewer.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
            Object[] viewerTextArgs = ReflectionHelper.args(messageKey,
                    decodeString(-1172552220 - 25892, 1172552220 + (char) -23367, (int) seed), new Object[0]);
            Method viewerTextMessage = ReflectionHelper.method(5919059621512036792L, seed);
            String viewerText;
            try {
                viewerText = (String) viewerTextMessage.invoke(null, viewerTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            viewer.setText(viewerText);
            Object[] progressTextArgs = ReflectionHelper.args(messageKey,
                    decodeString(-1172552220 - 25891, 1172552220 + (char) -18204, (int) seed), new Object[0]);
            Method progressTextMessage = ReflectionHelper.method(5919059621512036792L, seed);
            String progressText;
            try {
                progressText = (String) progressTextMessage.invoke(null, progressTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Shows the default animated icon with horizontal alignment 10, which is
            // SwingConstants.LEADING; a scaled top gap of 14 separates it from the buttons, and it
            // stays hidden until the subscription shows it.
            JLabel progress = new JLabel(progressText, AnimatedIcon.Default.INSTANCE, 10);
            progress.setBorder(JBUI.Borders.emptyTop(14));
            progress.setVisible(false);
            // A second read of the shared field; the subscription is registered on it with a
            // static field value, the split index as a short, and a consumer of Callback.
            Source progressSource = (Source) ReflectionHelper.field(5839933229352507492L, seed).get(this);
            Object[] progressArgs = ReflectionHelper.args(progressKey,
                    ReflectionHelper.field(5847144420284204793L, seed).get(null), (short) progressIndex,
                    (Consumer<Callback>) callback -> {
                // Runs for each Callback the subscription delivers. When FeatureFlags.checkNulls()
                // is true, a null callback hides the label; otherwise the label is visible exactly
                // when the reflective boolean query on the callback returns true. The lambda
                // resolves that method with its own constant seed rather than with the enclosing
                // method's seed.
                try {
                    long lambdaSeed = 64653533008589L;
                    long activeKey = lambdaSeed ^ 0x2d9b490bb69dL;
                    boolean checkNulls = FeatureFlags.checkNulls();
                    boolean visible;
                    if (checkNulls && callback == null) {
                        visible = false;
                    } else {
                        Object[] activeArgs = ReflectionHelper.args(activeKey);
                        Method isActive = ReflectionHelper.method(5807256608848514000L, lambdaSeed);
                        try {
                            // If the query returns null, unboxing to Boolean and then to boolean
                            // throws NullPointerException, which rethrow passes on.
                            visible = (Boolean) isActive.invoke(callback, activeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    progress.setVisible(visible);
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            });
            Method listenProgress = ReflectionHelper.method(5849121889714212119L, seed);
            try {
                listenProgress.invoke(progressSource, progressArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Two slots: buyButton first, then ctaButton; this order is passed unchanged to the
            // button bar call.
            JComponent[] buttons = new JComponent[2];
            buttons[0] = buyButton;
            Object[] ctaButtonArgs = ReflectionHelper.args(ctaButtonKey);
            Method createCtaButton = ReflectionHelper.method(5885085619333231172L, seed);
            JButton ctaButton;
            try {
                ctaButton = (JButton) createCtaButton.invoke(this, ctaButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            buttons[1] = ctaButton;
            Object[] buttonBarArgs = ReflectionHelper.args(buttonBarKey, buttons);
            Method createButtonBar = ReflectionHelper.method(5885228437372990295L, seed);
            Object buttonBar;
            try {
                buttonBar = createButtonBar.invoke(null, buttonBarArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Arguments are the button bar, the row key and the progress label, which matches the
            // parameter order of createSplitRow (left, seed, right); that method stacks its left
            // component above its right one.
            Object[] rowArgs = ReflectionHelper.args(buttonBar, rowKey, progress);
            Method createRow = ReflectionHelper.method(5819512347583585495L, seed);
            JPanel buttonRow;
            try {
                buttonRow = (JPanel) createRow.invoke(null, rowArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Inputs for the card switcher: a context field of this panel, the shared field viewed
            // as a ResponseField, an empty JBPanel placeholder, and the options component built
            // next.
            Object switcherContext = ReflectionHelper.field(5838165349039297374L, seed).get(this);
            ResponseField responseField = (ResponseField) ReflectionHelper.field(5839933229352507492L, seed).get(this);
            JBPanel placeholder = new JBPanel();
            // The options component gets the shared Source, its own derived key and the buy
            // button, which matches the parameter order of createOptionsRow (listener, seed,
            // buyButton).
            Object[] optionsArgs = ReflectionHelper.args((Source) ReflectionHelper.field(5839933229352507492L,
                    seed).get(this), optionsKey, buyButton);
            Method createOptions = ReflectionHelper.method(5819616791572482922L, seed);
            Object options;
            try {
                options = createOptions.invoke(this, optionsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Two null slots, the split switcher key and index, and a trailing false complete the
            // arguments; the result must be a CardPanel or the cast fails.
            Object[] switcherArgs = ReflectionHelper.args(switcherContext, responseField, placeholder, options, null, null,
                    switcherKey, (short) switcherIndex, false);
            Method createSwitcher = ReflectionHelper.method(5822329209694632772L, seed);
            CardPanel buySwitcher;
            try {
                buySwitcher = (CardPanel) createSwitcher.invoke(null, switcherArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // Rows are added from top to bottom: nextLine starts a new row, next moves to its
                // cell, and coverLine lets the viewer span every column.
                panel.add(viewer, constraints.nextLine().next().coverLine());
                // The argument order matches createDescription (listener, seed).
                Object[] descriptionArgs = ReflectionHelper.args((Source) ReflectionHelper.field(5839933229352507492L,
                        seed).get(this), descriptionKey);
                Method createDescription = ReflectionHelper.method(5819649404141166706L, seed);
                JComponent description;
                try {
                    description = (JComponent) createDescription.invoke(null, descriptionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                panel.add(description, constraints.nextLine().next());
                // The switcher takes the row after the description and uses the default fill and
                // anchor set on constraints.
                panel.add(buySwitcher, constraints.nextLine().next());
                ResponseField bannerField = (ResponseField) ReflectionHelper.field(5839933229352507492L, seed).get(this);
                Object[] bannerTextArgs = ReflectionHelper.args(messageKey,
                        decodeString(-1172552220 - 25890, -1172552220 - 19057, (int) seed), new Object[0]);
                Method bannerTextMessage = ReflectionHelper.method(5919059621512036792L, seed);
                Object bannerText;
                try {
                    bannerText = bannerTextMessage.invoke(null, bannerTextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The banner receives the ResponseField view of the shared field, the button row
                // with its progress label, a message object, a null slot, the split banner key,
                // false and the index.
                Object[] bannerArgs = ReflectionHelper.args(bannerField, buttonRow, bannerText, null, bannerKey, false,
                        (short) bannerIndex);
                Method createBanner = ReflectionHelper.method(5838420079073060126L, seed);
                CardPanel cardBanner;
                try {
                    cardBanner = (CardPanel) createBanner.invoke(this, bannerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Added last and spanning the line, with a top inset of 16 and weighty 1.0, so
                // extra vertical space goes to this row rather than to the rows above it.
                panel.add(cardBanner, constraints.nextLine().next().coverLine().insetTop(16).weighty(1.0));
                if (seed > 0L && panel == null) {
                    Object[] reportArgs = ReflectionHelper.args(1);
                    Method report = ReflectionHelper.method(5819767300354390099L, seed);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return panel;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a JBPanel that stacks left above right with GroupLayout. Unless skipChecks is on, a
     * null left is reported with 2 before the panel is built. When the seed is not negative, a
     * null value is reported with 3, and the panel itself comes from a reflective static call.
     */
    @NotNull
    private static JPanel createSplitRow(@NotNull JComponent left, long seed, @NotNull JComponent right) {
        try {
            long panelKey = seed ^ 0x61504a56dd9fL;
            boolean skipChecks = FeatureFlags.skipChecks();
            Object value;
            try {
                if (skipChecks) {
                    value = left;
                } else {
                    if (left == null) {
                        Object[] reportArgs = ReflectionHelper.args(2);
                        Method report = ReflectionHelper.method(-2250767978941380525L, seed);
                        try {
                            report.invoke(null, reportArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    value = right;
                }
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
            if (seed >= 0L) {
                if (value == null) {
                    Object[] reportArgs = ReflectionHelper.args(3);
                    Method report = ReflectionHelper.method(-2250767978941380525L, seed);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] panelArgs = ReflectionHelper.args(panelKey);
                Method createPanel = ReflectionHelper.method(-2231739533461165753L, seed);
                try {
                    value = createPanel.invoke(null, panelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            JBPanel panel = (JBPanel) value;
            // The layout is tied to this panel and installed on it before any groups are added.
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            // The groups are installed on the layout before components go into them; the layout
            // keeps these group objects, so components added afterward still take effect.
            GroupLayout.ParallelGroup pg = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup sg = layout.createSequentialGroup();
            try {
                layout.setHorizontalGroup(pg);
                layout.setVerticalGroup(sg);
                // Horizontally, both components sit in one parallel LEADING group, so they share a
                // left edge and are not placed side by side.
                pg.addComponent(left).addComponent(right);
                // The final gap has a preferred size of 0 and a maximum of 32767
                // (Short.MAX_VALUE), so extra height collects below the two components and they
                // stay at the top.
                sg.addComponent(left).addComponent(right).addGap(0, 0, 32767);
                if (seed > 0L && panel == null) {
                    Object[] reportArgs = ReflectionHelper.args(4);
                    Method report = ReflectionHelper.method(-2250767978941380525L, seed);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return panel;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Wraps the Source's description in a HintPane. A null listener is reported with 5. The
     * listener is then asked, reflectively, for a Description using a derived key and a static
     * field value, and the hint's split key and index build the pane. A result that is not a
     * Description fails the cast with ClassCastException.
     */
    @NotNull
    private static JComponent createDescription(@NotNull Source listener, long seed) {
        try {
            long descriptionKey = seed ^ 0x559c8a2af225L;
            long hintKeys = seed ^ 0x85c43c8ed19L;
            long hintKey = hintKeys >>> 16;
            int hintIndex = (int) (hintKeys << 48 >>> 48);
            if (listener == null) {
                Object[] reportArgs = ReflectionHelper.args(5);
                Method report = ReflectionHelper.method(7847116916935394422L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] descriptionArgs = ReflectionHelper.args(descriptionKey,
                    ReflectionHelper.field(7850351384641079306L, seed).get(null));
            Method getDescription = ReflectionHelper.method(7860872548380784286L, seed);
            Object description;
            try {
                description = getDescription.invoke(listener, descriptionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new HintPane((Description) description, hintKey, (short) hintIndex);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a GroupLayout panel with one check box row, plus a second row when the Source offers
     * a Description for it, and keeps the buy button's enabled state in step with the Source. A
     * null listener is reported with 6, and a null buy button with 7 when the seed is not
     * negative.
     */
    @NotNull
    private JComponent createOptionsRow(@NotNull Source listener, long seed, @NotNull JButton buyButton) {
        try {
            long panelKey = seed ^ 0x1ec6031c7207L;
            long enabledKeys = seed ^ 0x920936c037cL;
            long enabledKey = enabledKeys >>> 16;
            int enabledIndex = (int) (enabledKeys << 48 >>> 48);
            long checkBoxRowKey = seed ^ 0x1e608bdb689bL;
            long descriptionKey = seed ^ 0xf3ae4e4d198L;
            long descriptionRowKey = seed ^ 0x2de2dafe412cL;
            if (listener == null) {
                Object[] reportArgs = ReflectionHelper.args(6);
                Method report = ReflectionHelper.method(5718399331236227019L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object value = buyButton;
            if (seed >= 0L) {
                if (value == null) {
                    Object[] reportArgs = ReflectionHelper.args(7);
                    Method report = ReflectionHelper.method(5718399331236227019L, seed);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] panelArgs = ReflectionHelper.args(panelKey);
                Method createPanel = ReflectionHelper.method(5665311872355878623L, seed);
                try {
                    value = createPanel.invoke(null, panelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            JBPanel panel = (JBPanel) value;
            // GroupLayout keeps the root groups it is given, and the row helpers append to these
            // same group objects, so the rows appear in the order in which the helpers run.
            GroupLayout layout = new GroupLayout(panel);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            panel.setLayout(layout);
            // The consumer sets the buy button's enabled state each time the Source delivers a
            // Boolean; a null Boolean would throw NullPointerException when it is unboxed for
            // setEnabled.
            Object[] enabledArgs = ReflectionHelper.args(enabledKey,
                    ReflectionHelper.field(5714755974401944716L, seed).get(null), (short) enabledIndex,
                    (Consumer<Boolean>) enabled -> buyButton.setEnabled(enabled));
            Method listenEnabled = ReflectionHelper.method(5671266943995515535L, seed);
            try {
                listenEnabled.invoke(listener, enabledArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The argument order matches layoutCheckBoxRow (listener, seed, layout, horizontal,
            // vertical); the row is appended to the groups installed just before.
            Object[] checkBoxRowArgs = ReflectionHelper.args(listener, checkBoxRowKey, layout, horizontalGroup,
                    verticalGroup);
            Method layoutCheckBoxRow = ReflectionHelper.method(5702758816705115175L, seed);
            try {
                layoutCheckBoxRow.invoke(this, checkBoxRowArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A second Description lookup on the listener decides whether the extra row is added.
            Object[] descriptionArgs = ReflectionHelper.args(descriptionKey,
                    ReflectionHelper.field(5712820194671134359L, seed).get(null));
            Method getDescription = ReflectionHelper.method(5668403869551760675L, seed);
            Object descriptionValue;
            try {
                descriptionValue = getDescription.invoke(listener, descriptionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Description description = (Description) descriptionValue;
            // The extra row is added only when the Source returns a non-null Description and the
            // seed is not negative; the arguments follow layoutDescriptionRow, with the seed last.
            if (seed >= 0L && description != null) {
                Object[] descriptionRowArgs = ReflectionHelper.args(listener, layout, horizontalGroup, verticalGroup,
                        description, descriptionRowKey);
                Method layoutDescriptionRow = ReflectionHelper.method(5702854674944373115L, seed);
                try {
                    layoutDescriptionRow.invoke(null, descriptionRowArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (seed >= 0L && panel == null) {
                Object[] reportArgs = ReflectionHelper.args(8);
                Method report = ReflectionHelper.method(5718399331236227019L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return panel;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Appends a row to the caller's groups: a check box with a HintPane beside it, and below them
     * an HTML pane indented to line up with the check box text. The check box reflects a Boolean
     * pushed by the Source, and each user click sends the new state back. A null listener is
     * reported with 9, and when the seed is positive, nulls among layout, horizontalGroup and
     * verticalGroup are reported with 10 to 12.
     */
    private void layoutCheckBoxRow(@NotNull Source listener, long seed, @NotNull GroupLayout layout,
            @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup) {
        try {
            long messageKey = seed ^ 0x20850d0365baL;
            long checkBoxKeys = seed ^ 0x17bf7ac00dacL;
            long checkBoxKey = checkBoxKeys >>> 16;
            int checkBoxIndex = (int) (checkBoxKeys << 48 >>> 48);
            long selectedKeys = seed ^ 0x174018b76be7L;
            long selectedKey = selectedKeys >>> 16;
            int selectedIndex = (int) (selectedKeys << 48 >>> 48);
            long styleKey = seed ^ 0x4929445c9b87L;
            long paneKeys = seed ^ 0x7ebb5249debeL;
            long paneKey = paneKeys >>> 16;
            int paneIndex = (int) (paneKeys << 48 >>> 48);
            long descriptionKey = seed ^ 0x115a6f3fb903L;
            long hintKeys = seed ^ 0x4c9aa6dda63fL;
            long hintKey = hintKeys >>> 16;
            int hintIndex = (int) (hintKeys << 48 >>> 48);
            long textXKeys = seed ^ 0x56d79ae4f378L;
            long textXKey = textXKeys >>> 16;
            int textXIndex = (int) (textXKeys << 48 >>> 48);
            if (listener == null) {
                Object[] reportArgs = ReflectionHelper.args(9);
                Method report = ReflectionHelper.method(2864513132916756304L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (seed > 0L && layout == null) {
                Object[] reportArgs = ReflectionHelper.args(10);
                Method report = ReflectionHelper.method(2864513132916756304L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (seed > 0L && horizontalGroup == null) {
                Object[] reportArgs = ReflectionHelper.args(11);
                Method report = ReflectionHelper.method(2864513132916756304L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object value = verticalGroup;
            if (seed > 0L) {
                if (value == null) {
                    Object[] reportArgs = ReflectionHelper.args(12);
                    Method report = ReflectionHelper.method(2864513132916756304L, seed);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // The check box label is a message fetched with a derived key and a decoded
                // resource key; value is reused to carry it into the cast that follows.
                Object[] buyArgs = ReflectionHelper.args(messageKey,
                        decodeString(-1293660900 - -19108, -1293660900 - -32064, (int) seed), new Object[0]);
                Method buyMessage = ReflectionHelper.method(2677255148852098747L, seed);
                try {
                    value = buyMessage.invoke(null, buyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String buy = (String) value;
            // Concatenating with an empty string gives the label as a String; a null label becomes
            // the literal text "null".
            Object[] checkBoxArgs = ReflectionHelper.args(checkBoxKey, (short) checkBoxIndex, buy + "");
            Method createCheckBox = ReflectionHelper.method(2785634026039046349L, seed);
            JCheckBox ageAgreementCheckBox;
            try {
                ageAgreementCheckBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // From Source to check box: the consumer calls setSelected with each Boolean the
            // Source sends.
            Object[] selectedArgs = ReflectionHelper.args(selectedKey,
                    ReflectionHelper.field(2870475384332190743L, seed).get(null), (short) selectedIndex,
                    (Consumer<Boolean>) selected -> ageAgreementCheckBox.setSelected(selected));
            Method listenSelected = ReflectionHelper.method(2751555733259549204L, seed);
            try {
                listenSelected.invoke(listener, selectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // From check box to Source: on each user action, the current isSelected value goes
            // back through a reflective setter, together with a static field value and a constant
            // key split into its long and short parts. setSelected, as called by the consumer,
            // fires no ActionEvent, so a value pushed by the Source is not echoed back to it.
            ageAgreementCheckBox.addActionListener(event -> {
                try {
                    long lambdaSeed = 66875686573902L;
                    long stateKeys = lambdaSeed ^ 0x2d92fc171e38L;
                    Object[] stateArgs = ReflectionHelper.args(ReflectionHelper.field(-3106105244492335322L,
                            lambdaSeed).get(null), Boolean.valueOf(ageAgreementCheckBox.isSelected()), stateKeys >>> 16,
                            (short) (int) (stateKeys << 48 >>> 48));
                    Method setState = ReflectionHelper.method(-3089475539407355388L, lambdaSeed);
                    try {
                        setState.invoke(listener, stateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            });
            // The styling comes from an instance method of this panel and is applied to the check
            // box.
            Object[] styleArgs = ReflectionHelper.args(ageAgreementCheckBox, styleKey);
            Method styleCheckBox = ReflectionHelper.method(2786633451145987433L, seed);
            try {
                styleCheckBox.invoke(this, styleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] paneTextArgs = ReflectionHelper.args(messageKey,
                    decodeString(-1293660900 - -19123, -1293660900 - -31562, (int) seed), new Object[0]);
            Method paneTextMessage = ReflectionHelper.method(2677255148852098747L, seed);
            Object paneText;
            try {
                paneText = paneTextMessage.invoke(null, paneTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The pane shows a second message in the medium JBFont; links inside it open through
            // BrowserHyperlinkListener.
            Object[] paneArgs = ReflectionHelper.args(paneText, JBFont.medium(), paneKey, (short) paneIndex);
            Method createPane = ReflectionHelper.method(2785731669560721713L, seed);
            JEditorPane pane;
            try {
                pane = (JEditorPane) createPane.invoke(null, paneArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            pane.addHyperlinkListener(new BrowserHyperlinkListener());
            Object[] descriptionArgs = ReflectionHelper.args(descriptionKey,
                    ReflectionHelper.field(2870078471712386636L, seed).get(null));
            Method getDescription = ReflectionHelper.method(2752026107595095480L, seed);
            Object description;
            try {
                description = getDescription.invoke(listener, descriptionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The hint goes to the right of the check box, in the same horizontal sequence.
            HintPane hintPane = new HintPane((Description) description, hintKey, (short) hintIndex);
            // ParallelGroup.addGroup returns the group it was called on, so rowGroup is the
            // caller's horizontalGroup, and the indented pane group joins it as another
            // leading-aligned line.
            GroupLayout.ParallelGroup rowGroup = horizontalGroup.addGroup(layout.createSequentialGroup()
                    .addComponent(ageAgreementCheckBox).addComponent(hintPane));
            GroupLayout.SequentialGroup paneGroup = layout.createSequentialGroup();
            Object[] textXArgs = ReflectionHelper.args(textXKey, ageAgreementCheckBox, (short) textXIndex);
            Method getTextX = ReflectionHelper.method(2864065997413254193L, seed);
            int textX;
            try {
                // textX is scaled before the pane's left inset is subtracted; for example, at
                // scale 1.0, with the fallback of 28 and an inset of 3, the indent gap is 25.
                textX = (Integer) getTextX.invoke(null, textXArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // indent the pane so that its text lines up with the check box label
            rowGroup.addGroup(paneGroup.addGap(JBUI.scale(textX) - pane.getInsets().left).addComponent(pane));
            // Vertically, the row opens with a scaled gap of 14, aligns the check box and the hint
            // on their text baseline, then leaves a scaled gap of 1 before the pane.
            verticalGroup.addGap(JBUI.scale(14))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ageAgreementCheckBox)
                    .addComponent(hintPane)).addGap(JBUI.scale(1)).addComponent(pane);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the x offset of a check box's text inside the check box. The key is rebuilt from the
     * split parts: seed << 16 restores the high bits, and the sign-extended short is cut back to
     * its low 16 bits by << 48 >>> 48. Seed 0x12345678 with tail (short) 0x9ABC therefore gives
     * 0x123456789ABC. Unless skipChecks is on, a null check box is reported with 13.
     */
    private static int getCheckBoxTextX(long seed, @NotNull JCheckBox checkBox, short seedTail) {
        try {
            long key = seed << 16 | (long) seedTail << 48 >>> 48;
            boolean skipChecks = FeatureFlags.skipChecks();
            try {
                if (!skipChecks && checkBox == null) {
                    Object[] reportArgs = ReflectionHelper.args(13);
                    Method report = ReflectionHelper.method(-3118569758269293528L, key);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
            ButtonUI ui = checkBox.getUI();
            int isDarcula = ui instanceof DarculaCheckBoxUI ? 1 : 0;
            if (skipChecks) {
                return isDarcula;
            }
            // Only DarculaCheckBoxUI exposes getTextRect here, so other UIs get a fixed 28, which
            // the caller then scales.
            if (isDarcula == 0) {
                return 28;
            }
            // For a Darcula UI, the x of the computed text rectangle is used, so the value follows
            // the check box's current UI and bounds.
            return ((DarculaCheckBoxUI) ui).getTextRect(checkBox).x;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Appends a second check box row, with a HintPane for the given Description beside it, to the
     * caller's groups. It binds to the Source in the same two directions as layoutCheckBoxRow but
     * adds no pane below the row, and it uses a smaller gap of 3. Nulls among listener, layout,
     * groups and description are reported with 14 to 18.
     */
    private static void layoutDescriptionRow(@NotNull Source listener, @NotNull GroupLayout layout,
            @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup,
            @NotNull Description description, long seed) {
        try {
            long messageKey = seed ^ 0x13075c264c0dL;
            long checkBoxKeys = seed ^ 0x243d2be5241bL;
            long checkBoxKey = checkBoxKeys >>> 16;
            int checkBoxIndex = (int) (checkBoxKeys << 48 >>> 48);
            long selectedKeys = seed ^ 0x24c249924250L;
            long selectedKey = selectedKeys >>> 16;
            int selectedIndex = (int) (selectedKeys << 48 >>> 48);
            long hintKeys = seed ^ 0x7f18f7f88f88L;
            long hintKey = hintKeys >>> 16;
            int hintIndex = (int) (hintKeys << 48 >>> 48);
            if (listener == null) {
                Object[] reportArgs = ReflectionHelper.args(14);
                Method report = ReflectionHelper.method(1042574544165201639L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (seed >= 0L && layout == null) {
                Object[] reportArgs = ReflectionHelper.args(15);
                Method report = ReflectionHelper.method(1042574544165201639L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (seed >= 0L && horizontalGroup == null) {
                Object[] reportArgs = ReflectionHelper.args(16);
                Method report = ReflectionHelper.method(1042574544165201639L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (seed >= 0L && verticalGroup == null) {
                Object[] reportArgs = ReflectionHelper.args(17);
                Method report = ReflectionHelper.method(1042574544165201639L, seed);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object value = description;
            if (seed > 0L) {
                if (value == null) {
                    Object[] reportArgs = ReflectionHelper.args(18);
                    Method report = ReflectionHelper.method(1042574544165201639L, seed);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // The label message uses its own message method and the derived messageKey of this
                // method.
                Object[] buyArgs = ReflectionHelper.args(messageKey,
                        decodeString(-473818050 - 24005, 473818050 + 12536, (int) seed), new Object[0]);
                Method buyMessage = ReflectionHelper.method(905424589051338508L, seed);
                try {
                    value = buyMessage.invoke(null, buyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String buy = (String) value;
            Object[] checkBoxArgs = ReflectionHelper.args(checkBoxKey, (short) checkBoxIndex, buy + "");
            Method createCheckBox = ReflectionHelper.method(1089797309759838586L, seed);
            JCheckBox bdayAgreementCheckBox;
            try {
                bdayAgreementCheckBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Values pushed by the Source only call setSelected, which fires no ActionEvent, so
            // they do not loop back through the action listener.
            Object[] selectedArgs = ReflectionHelper.args(selectedKey,
                    ReflectionHelper.field(1036943225395785697L, seed).get(null), (short) selectedIndex,
                    (Consumer<Boolean>) selected -> bdayAgreementCheckBox.setSelected(selected));
            Method listenSelected = ReflectionHelper.method(1123734823454299043L, seed);
            try {
                listenSelected.invoke(listener, selectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A user action sends isSelected back through its own reflective setter, using a
            // static field value and a split constant key.
            bdayAgreementCheckBox.addActionListener(event -> {
                try {
                    long lambdaSeed = 927778179632L;
                    long stateKeys = lambdaSeed ^ 0x11984a7e4346L;
                    Object[] stateArgs = ReflectionHelper.args(ReflectionHelper.field(-8530971848485427175L,
                            lambdaSeed).get(null), Boolean.valueOf(bdayAgreementCheckBox.isSelected()), stateKeys >>> 16,
                            (short) (int) (stateKeys << 48 >>> 48));
                    Method setState = ReflectionHelper.method(-8619390134087540870L, lambdaSeed);
                    try {
                        setState.invoke(listener, stateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            });
            // The pane is built from the Description passed in by the caller rather than fetched
            // again.
            HintPane hintPane = new HintPane(description, hintKey, (short) hintIndex);
            horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(bdayAgreementCheckBox).addComponent(hintPane));
            // The row sits a scaled 3 below the previous row, with the check box and the hint
            // aligned on their baseline.
            verticalGroup.addGap(JBUI.scale(3))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(bdayAgreementCheckBox)
                    .addComponent(hintPane));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a message with String.format and always throws: IllegalStateException for indices 1,
     * 4 and 8, and IllegalArgumentException for every other index. The indices are the numbers
     * passed by the report calls in this class, with 0 coming from requireSource. With skipChecks
     * off, each of the switches breaks after its matching case.
     */
    private static void reportNull(int index) {
        long seed = 70295954621741L;
        boolean skipChecks = FeatureFlags.skipChecks();
        String format;
        // Indices 1, 4 and 8 use a format with two arguments; every other index takes three.
        switch (index) {
            case 1:
            case 4:
            case 8:
                format = decodeString(-224916120 - -10550, 224916120 - 24191, (int) seed);
                break;
            default:
                format = decodeString(-224916120 - -10551, -224916120 - -15742, (int) seed);
                break;
        }
        int size;
        if (skipChecks) {
            size = index;
        } else {
            switch (index) {
                case 1:
                case 4:
                case 8:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        // The array size must match what the switches write. For index 4, an array of size 2 gets
        // slots 0 and 1, and the third switch stops at the 1/4/8 case without touching slot 2,
        // which would be out of bounds.
        Object[] formatArgs = new Object[size];
        if (!skipChecks) {
            // Slot 0 depends on the index; pairs such as 10 and 15, or 12 and 17, share a value.
            switch (index) {
                case 1:
                case 4:
                case 8:
                    formatArgs[0] = decodeString(-224916120 - -10544, 224916120 - 12998, (int) seed);
                    break;
                case 2:
                    formatArgs[0] = decodeString(-224916120 - -10547, 224916120 - 6365, (int) seed);
                    break;
                case 3:
                    formatArgs[0] = decodeString(-224916120 - -10546, 224916120 - 25616, (int) seed);
                    break;
                case 7:
                    formatArgs[0] = decodeString(-224916120 - -10525, 224916120 - 20670, (int) seed);
                    break;
                case 10:
                case 15:
                    formatArgs[0] = decodeString(-224916120 - -10524, 224916120 - 22270, (int) seed);
                    break;
                case 11:
                case 16:
                    formatArgs[0] = decodeString(-224916120 - -10527, -224916120 - -18903, (int) seed);
                    break;
                case 12:
                case 17:
                    formatArgs[0] = decodeString(-224916120 - -10526, 224916120 - 17460, (int) seed);
                    break;
                case 13:
                    formatArgs[0] = decodeString(-224916120 - -10521, -224916120 - -27732, (int) seed);
                    break;
                case 18:
                    formatArgs[0] = decodeString(-224916120 - -10520, -224916120 - -11706, (int) seed);
                    break;
                default:
                    formatArgs[0] = decodeString(-224916120 - -10545, -224916120 - -8872, (int) seed);
                    break;
            }
        }
        // with skipChecks set, each case falls through to the next one
        switch (index) {
            // Slot 1: indices 1, 4 and 8 each get their own value, and all other indices take the
            // default.
            default:
                formatArgs[1] = decodeString(-224916120 - -10523, -224916120 - -13318, (int) seed);
                if (!skipChecks) {
                    break;
                }
            case 1:
                formatArgs[1] = decodeString(-224916120 - -10522, -224916120 - -22156, (int) seed);
                if (!skipChecks) {
                    break;
                }
            case 4:
                formatArgs[1] = decodeString(-224916120 - -10533, -224916120 - -501, (int) seed);
                if (!skipChecks) {
                    break;
                }
            case 8:
                formatArgs[1] = decodeString(-224916120 - -10532, -224916120 - -10520, (int) seed);
        }
        // Slot 2 is written only for three-argument indices: index 7 takes the 6/7 case, 9 to 12
        // share one value, and 14 to 18 share another.
        switch (index) {
            default:
                formatArgs[2] = decodeString(-224916120 - -10535, 224916120 - 3032, (int) seed);
                if (!skipChecks) {
                    break;
                }
            case 1:
            case 4:
            case 8:
                if (!skipChecks) {
                    break;
                }
            case 2:
            case 3:
                formatArgs[2] = decodeString(-224916120 - -10534, 224916120 - 27844, (int) seed);
                if (!skipChecks) {
                    break;
                }
            case 5:
                formatArgs[2] = decodeString(-224916120 - -10529, 224916120 - 29291, (int) seed);
                if (!skipChecks) {
                    break;
                }
            case 6:
            case 7:
                formatArgs[2] = decodeString(-224916120 - -10528, 224916120 - 9391, (int) seed);
                if (!skipChecks) {
                    break;
                }
            case 9:
            case 10:
            case 11:
            case 12:
                formatArgs[2] = decodeString(-224916120 - -10531, 224916120 - 19449, (int) seed);
                if (!skipChecks) {
                    break;
                }
            case 13:
                formatArgs[2] = decodeString(-224916120 - -10530, -224916120 - -2335, (int) seed);
                if (!skipChecks) {
                    break;
                }
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                formatArgs[2] = decodeString(-224916120 - -10573, -224916120 - -17188, (int) seed);
        }
        // Traced for index 7 with skipChecks off: the second format, size 3, slot 0 from case 7,
        // slot 1 from the default, slot 2 from the 6/7 case, and then IllegalArgumentException.
        String msg = String.format(format, formatArgs);
        switch (index) {
            case 1:
            case 4:
            case 8:
                throw new IllegalStateException(msg);
            default:
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Returns its argument unchanged, so the catch blocks that call it rethrow the same exception
     * instance.
     */
    private static IllegalArgumentException unwrap(IllegalArgumentException illegalArgument) {
        return illegalArgument;
    }

    /**
     * Decodes a table entry once and caches it. The cache index depends on idx and key2, while
     * key1 and key2 together seed the two running keys.
     */
    private static String decodeString(int idx, int key1, int key2) {
        // Only the low 16 bits select the entry, so the result must fall in 0 to 32 or the array
        // access throws ArrayIndexOutOfBoundsException.
        int cacheIdx = (idx ^ key2 ^ 0xffffb3b8) & 0xffff;
        if (decodedStrings4[cacheIdx] == null) {
            char[] chars = encodedStrings3[cacheIdx].toCharArray();
            // The low byte of the first encoded character selects a per-string seed from a fixed
            // table of 256 cases (0 to 254, plus a default).
            int seed = switch (chars[0] & 255) {
                case 0 -> 42;
                case 1 -> 157;
                case 2 -> 246;
                case 3 -> 187;
                case 4 -> 170;
                case 5 -> 200;
                case 6 -> 206;
                case 7 -> 122;
                case 8 -> 234;
                case 9 -> 210;
                case 10 -> 250;
                case 11 -> 127;
                case 12 -> 136;
                case 13 -> 249;
                case 14 -> 174;
                case 15 -> 180;
                case 16 -> 142;
                case 17 -> 35;
                case 18 -> 100;
                case 19 -> 138;
                case 20 -> 137;
                case 21 -> 57;
                case 22 -> 191;
                case 23 -> 29;
                case 24 -> 226;
                case 25 -> 221;
                case 26 -> 91;
                case 27 -> 70;
                case 28 -> 223;
                case 29 -> 168;
                case 30 -> 224;
                case 31 -> 178;
                case 32 -> 106;
                case 33 -> 28;
                case 34 -> 237;
                case 35 -> 104;
                case 36 -> 212;
                case 37 -> 233;
                case 38 -> 183;
                case 39 -> 177;
                case 40 -> 62;
                case 41 -> 63;
                case 42 -> 111;
                case 43 -> 73;
                case 44 -> 120;
                case 45 -> 22;
                case 46 -> 115;
                case 47 -> 217;
                case 48 -> 19;
                case 49 -> 66;
                case 50 -> 240;
                case 51 -> 2;
                case 52 -> 208;
                case 53 -> 41;
                case 54 -> 81;
                case 55 -> 175;
                case 56 -> 159;
                case 57 -> 218;
                case 58 -> 49;
                case 59 -> 201;
                case 60 -> 15;
                case 61 -> 179;
                case 62 -> 181;
                case 63 -> 253;
                case 64 -> 97;
                case 65 -> 98;
                case 66 -> 205;
                case 67 -> 50;
                case 68 -> 88;
                case 69 -> 77;
                case 70 -> 219;
                case 71 -> 139;
                case 72 -> 190;
                case 73 -> 146;
                case 74 -> 242;
                case 75 -> 252;
                case 76 -> 251;
                case 77 -> 144;
                case 78 -> 236;
                case 79 -> 222;
                case 80 -> 96;
                case 81 -> 58;
                case 82 -> 140;
                case 83 -> 59;
                case 84 -> 173;
                case 85 -> 123;
                case 86 -> 3;
                case 87 -> 129;
                case 88 -> 238;
                case 89 -> 90;
                case 90 -> 216;
                case 91 -> 220;
                case 92 -> 167;
                case 93 -> 76;
                case 94 -> 40;
                case 95 -> 163;
                case 96 -> 160;
                case 97 -> 255;
                case 98 -> 36;
                case 99 -> 87;
                case 100 -> 17;
                case 101 -> 13;
                case 102 -> 165;
                case 103 -> 5;
                case 104 -> 44;
                case 105 -> 147;
                case 106 -> 26;
                case 107 -> 109;
                case 108 -> 166;
                case 109 -> 185;
                case 110 -> 113;
                case 111 -> 65;
                case 112 -> 51;
                case 113 -> 39;
                case 114 -> 130;
                case 115 -> 225;
                case 116 -> 80;
                case 117 -> 102;
                case 118 -> 182;
                case 119 -> 56;
                case 120 -> 18;
                case 121 -> 189;
                case 122 -> 83;
                case 123 -> 245;
                case 124 -> 186;
                case 125 -> 67;
                case 126 -> 43;
                case 127 -> 213;
                case 128 -> 152;
                case 129 -> 55;
                case 130 -> 31;
                case 131 -> 169;
                case 132 -> 128;
                case 133 -> 188;
                case 134 -> 235;
                case 135 -> 124;
                case 136 -> 47;
                case 137 -> 89;
                case 138 -> 254;
                case 139 -> 215;
                case 140 -> 103;
                case 141 -> 60;
                case 142 -> 45;
                case 143 -> 84;
                case 144 -> 154;
                case 145 -> 86;
                case 146 -> 156;
                case 147 -> 134;
                case 148 -> 4;
                case 149 -> 38;
                case 150 -> 82;
                case 151 -> 24;
                case 152 -> 143;
                case 153 -> 176;
                case 154 -> 126;
                case 155 -> 214;
                case 156 -> 10;
                case 157 -> 1;
                case 158 -> 94;
                case 159 -> 32;
                case 160 -> 75;
                case 161 -> 193;
                case 162 -> 161;
                case 163 -> 232;
                case 164 -> 27;
                case 165 -> 64;
                case 166 -> 20;
                case 167 -> 74;
                case 168 -> 209;
                case 169 -> 25;
                case 170 -> 12;
                case 171 -> 150;
                case 172 -> 6;
                case 173 -> 133;
                case 174 -> 53;
                case 175 -> 112;
                case 176 -> 71;
                case 177 -> 243;
                case 178 -> 207;
                case 179 -> 229;
                case 180 -> 34;
                case 181 -> 23;
                case 182 -> 85;
                case 183 -> 30;
                case 184 -> 149;
                case 185 -> 92;
                case 186 -> 48;
                case 187 -> 211;
                case 188 -> 118;
                case 189 -> 195;
                case 190 -> 231;
                case 191 -> 153;
                case 192 -> 239;
                case 193 -> 117;
                case 194 -> 72;
                case 195 -> 119;
                case 196 -> 54;
                case 197 -> 244;
                case 198 -> 204;
                case 199 -> 9;
                case 200 -> 78;
                case 201 -> 172;
                case 202 -> 79;
                case 203 -> 247;
                case 204 -> 171;
                case 205 -> 197;
                case 206 -> 199;
                case 207 -> 145;
                case 208 -> 162;
                case 209 -> 194;
                case 210 -> 202;
                case 211 -> 184;
                case 212 -> 95;
                case 213 -> 108;
                case 214 -> 69;
                case 215 -> 131;
                case 216 -> 121;
                case 217 -> 158;
                case 218 -> 11;
                case 219 -> 61;
                case 220 -> 116;
                case 221 -> 151;
                case 222 -> 93;
                case 223 -> 141;
                case 224 -> 203;
                case 225 -> 99;
                case 226 -> 241;
                case 227 -> 192;
                case 228 -> 114;
                case 229 -> 7;
                case 230 -> 110;
                case 231 -> 16;
                case 232 -> 135;
                case 233 -> 52;
                case 234 -> 228;
                case 235 -> 155;
                case 236 -> 0;
                case 237 -> 248;
                case 238 -> 125;
                case 239 -> 196;
                case 240 -> 33;
                case 241 -> 132;
                case 242 -> 105;
                case 243 -> 107;
                case 244 -> 14;
                case 245 -> 164;
                case 246 -> 227;
                case 247 -> 101;
                case 248 -> 68;
                case 249 -> 198;
                case 250 -> 230;
                case 251 -> 148;
                case 252 -> 21;
                case 253 -> 46;
                case 254 -> 8;
                default -> 37;
            };
            // Combines key1 and key2; their low byte and second byte, each minus the seed and
            // wrapped into 0 to 255, start the even-position and odd-position keys. For example, a
            // low byte of 10 with seed 42 gives -32, which wraps to 224.
            int mixed = key1 ^ key2;
            int pos = (mixed & 255) - seed;
            if (pos < 0) {
                pos += 256;
            }
            int rot = ((mixed & 65535) >>> 8) - seed;
            if (rot < 0) {
                rot += 256;
            }
            // Every character, the first one included, is decoded and kept. Even and odd positions
            // use separate running keys, and after each character the key becomes the decoded char
            // XOR the old key rotated right by 3 within 8 bits, so each output depends on every
            // earlier character of the same parity. For an old key of 1, (1 >>> 3) | (1 << 5) is
            // 32.
            for (int pos1 = 0; pos1 < chars.length; pos1++) {
                if (pos1 % 2 == 0) {
                    chars[pos1] = (char) (chars[pos1] ^ pos);
                    pos = (chars[pos1] ^ ((pos >>> 3) | (pos << 5))) & 255;
                } else {
                    chars[pos1] = (char) (chars[pos1] ^ rot);
                    rot = (chars[pos1] ^ ((rot >>> 3) | (rot << 5))) & 255;
                }
            }
            // The interned result is stored, so later calls with the same cache index return it
            // without decoding again.
            decodedStrings4[cacheIdx] = new String(chars).intern();
        }
        return decodedStrings4[cacheIdx];
    }

    /**
     * Throws its argument without checking: the cast to T has no runtime effect, and T is inferred
     * as RuntimeException at the call sites, so checked exceptions escape without a throws clause.
     * The RuntimeException return type only lets callers write throw rethrow(th) to end a branch;
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
