/*
 * Renders each row of a Swing list of CacheKey entries as a card with an icon, a bold name and a
 * subtitle, and groups the rows under headers. Plugin logos are collected once, when the renderer
 * is built, into an icon cache keyed by product code, and later rows read them from there. For
 * each row, buildCellComponent asks the DataSource for the entry's value and uses whether it is
 * missing or expired to pick the activation overlay, the subtitle text and its colour. Every
 * branch checks whether StringTable currently holds a table, and a render can set one, which
 * changes how later renders run. Text literals are looked up through decryptString, and many calls
 * go through ReflectionHelper with a long key.
 */
package com.belrivio.helper;

import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.ActivityRegistry;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheResult;
import com.intellij.ide.plugins.startup.MessageFormatter;
import com.S.v.S.cache.LicenseInfo;
import com.app.core.platform.cache.ReflectionHelper;
import com.intellij.icons.AllIcons;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Stateful renderer: it keeps an icon cache and a selection flag, so one instance should serve one
 * list.
 */
public final class PluginListRenderer implements ListCellRenderer {

    // Hands the plugin list to the consumer: directly when plugins are loaded, otherwise on the EDT once they are
    private static void loadPluginList(Consumer consu, long key) {
        // Every Throwable, including exceptions unwrapped from reflective calls, leaves through
        // sneakyThrow, so the method declares no checked exceptions.
        try {
            String[] stbl = StringTable.getStringTable();
            // The direct path is taken only when no string table is set and the plugin manager
            // reports itself initialized; any other state falls through to the asynchronous path
            // below.
            if (stbl == null && PluginManagerCore.arePluginsInitialized()) {
                Object[] listArgs = ReflectionHelper.packObject(PluginManagerCore.getPlugins());
                Method listMethod = ReflectionHelper.resolveMethod(-501374561415574013L, key);
                Object plugins;
                try {
                    // The target is null, so the resolved method must be static; it receives the
                    // packed plugin array and its result is passed on to the consumer.
                    plugins = listMethod.invoke(null, listArgs);
                } catch (InvocationTargetException e) {
                    // The cause is rethrown instead of the reflective wrapper, so callers see the
                    // original exception.
                    throw e.getTargetException();
                }
                Object[] acceptArgs = ReflectionHelper.packObject(plugins);
                Method acceptMethod = ReflectionHelper.resolveMethod(-475589061917039419L, key);
                try {
                    acceptMethod.invoke(consu, acceptArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return;
            }

            // The future of enabled plugins is handed to a reflectively resolved method together
            // with the consumer and an executor.
            CompletableFuture enabledPlugins = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
            // This executor posts each task to the Swing event thread, so work scheduled through
            // it touches Swing state on that thread.
            Object[] asyncArgs = ReflectionHelper.packPair(consu, (Executor) runnable -> SwingUtilities.invokeLater(runnable));
            Method asyncMethod = ReflectionHelper.resolveMethod(-503816907790054496L, key);
            try {
                asyncMethod.invoke(enabledPlugins, asyncArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            // Written as a throw statement so the compiler treats the catch block as ending here;
            // sneakyThrow itself never returns.
            throw sneakyThrow(t);
        }
    }

    /**
     * Logos keyed by product code. The constructor's consumer fills it and getPluginIcon reads it
     * by cacheKey.getKey(), so the two keys must match for a lookup to find an icon. It is a field
     * initializer, so it already exists when the constructor body runs the consumer synchronously.
     */
    private final Map<String, Icon> iconCache = new HashMap();
    /**
     * Supplies each entry's value, its display name and the primary plugin. It is assigned after
     * loadPluginList, so the consumer passed there must not read it.
     */
    private final DataSource dataSource;

    /**
     * Parallel arrays of 18 slots: the first holds the packed form of each string, the second
     * caches the decoded form that decryptString fills on first use.
     */
    private static final String[] encodedStrings, decodedStrings;

    // Builds the encoded string table from its packed form
    static {
        // Array size is fixed at 18 and must match decodedStrings and the slots decryptString can
        // compute.
        String[] strings = new String[18];
        int index = 0;
        String temp = "";
        int len = temp.length();
        int chunkSize = 4;
        int anchor = -1;
        int magnumopus = 43;
        boolean secondBlock = false;
        while (true) {
            anchor++;
            // Each chunk's length comes from the character just before it, and anchor then skips
            // past the chunk to the next length character.
            char[] lookupTable = temp.substring(anchor, anchor + chunkSize).toCharArray();
            int position = 0;
            do {
                int magic;
                switch (position % 7) {
                    case 0:
                        magic = 21;
                        break;
                    case 1:
                        magic = 106;
                        break;
                    case 2:
                        magic = 58;
                        break;
                    case 3:
                        magic = 13;
                        break;
                    case 4:
                        magic = 53;
                        break;
                    case 5:
                        magic = 13;
                        break;
                    default:
                        magic = 89;
                        break;
                }
                // Each character is XORed with the block seed combined with one of seven values
                // chosen by its position modulo 7.
                lookupTable[position] = (char) (lookupTable[position] ^ (magnumopus ^ magic));
                position++;
            } while (position < lookupTable.length);
            strings[index++] = new String(lookupTable).intern();
            // While more packed text remains, the next chunk length is read; at the end of the
            // first block the second block starts with its own initial length and seed.
            if ((anchor += chunkSize) < len) {
                chunkSize = temp.charAt(anchor);
                continue;
            }
            if (secondBlock) {
                break;
            }
            temp = "";
            len = temp.length();
            chunkSize = 17;
            anchor = -1;
            magnumopus = 101;
            secondBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[18];
    }

    /**
     * When false, the rows and the group header box are drawn non-opaque, so the list background
     * shows through instead of selection colours.
     */
    private boolean selectionAllowed = true;

    public PluginListRenderer(long key, DataSource dataSource, char disp) {
        // Packs the 16 bits of disp under the shifted key and XORs a constant. For example, key
        // 0x12 and disp 0x3456 first give 0x123456.
        key = (key << 16 | ((long) disp << 48) >>> 48) ^ 0x2ba740e06d0L;
        // The consumer receives the plugin list and caches a 40 by 40 logo per product code.
        // Depending on the path in loadPluginList it runs inside this constructor or later on the
        // event thread.
        loadPluginList((Consumer<List>) plugins -> {
            try {
                long key1 = 27889895462602L;
                String[] strings = StringTable.getStringTable();

                // Walks the plugin list and caches each plugin's logo by product code
                Object[] iteratorArgs = ReflectionHelper.emptyArgs();
                Method iteratorMethod = ReflectionHelper.resolveMethod(-2955017486366105095L, key1);
                Iterator iterator;
                try {
                    // The element list is walked through reflectively resolved iterator calls,
                    // using the fixed key key1 rather than the constructor's key.
                    iterator = (Iterator) iteratorMethod.invoke(plugins, iteratorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                // The loop condition tests the table read once at the start of the consumer: it
                // repeats only while that table is null, so with a non-null table at most one
                // element is handled.
                do {
                    Object[] hasNextArgs = ReflectionHelper.emptyArgs();
                    Method hasNextMethod = ReflectionHelper.resolveMethod(-2956434943568739775L, key1);
                    boolean hasNext;
                    try {
                        hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Ending the walk returns from the whole consumer.
                    if (!hasNext) {
                        return;
                    }

                    Object[] nextArgs = ReflectionHelper.emptyArgs();
                    Method nextMethod = ReflectionHelper.resolveMethod(-2956359419325418897L, key1);
                    Object next;
                    try {
                        next = nextMethod.invoke(iterator, nextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    IdeaPluginDescriptor plugin = (IdeaPluginDescriptor) next;

                    // With no string table, plugins without a product code get no cache entry;
                    // continue jumps to the loop condition, which stays true in that case.
                    if (strings == null && plugin.getProductCode() == null) {
                        continue;
                    }

                    // Logos are requested at 40 by 40, the same size getPluginIcon asks for when
                    // it loads the application icon.
                    Icon icon = PluginLogoApi
                            .getIcon
                                    (plugin, 40, 40, null);
                    Map map = iconCache;
                    Object[] putArgs = ReflectionHelper.packPair(plugin.getProductCode(), icon);
                    Method putMethod = ReflectionHelper.resolveMethod(-2954412926017447176L, key1);
                    try {
                        putMethod.invoke(map, putArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } while (strings == null);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }, key);


        // Assigned last, after the plugin list request has been issued.
        this.dataSource = dataSource;
    }

    /**
     * Takes effect on the next render only; already built components keep their opacity.
     */
    public void setSelectionAllowed(boolean value) {
        this.selectionAllowed = value;
    }

    public Component buildCellComponent(long key, JList cBox, final CacheKey cacheKey, char str1, final int INDEX, final boolean IS_SELECTED, boolean CELL_HAS_FOCUS) {
        // Rebuilds the full key from its high part and the 16 bits of str1, then derives a
        // separate key for each helper call by XOR with a constant.
        long fullKey = key << 16 | ((long) str1 << 48) >>> 48;
        long iconKey = fullKey ^ 0xeea80ad31e8L;
        long nameKey = fullKey ^ 0x3ebf0a1686a2L;
        long subtitleKey = fullKey ^ 0x7d74f6e16208L;
        long colorKey = fullKey ^ 0x733f63dbb627L;
        long groupKey = fullKey ^ 0x3ea2bda84d35L;

        String[] string = StringTable.getStringTable();

        final JPanel label = new JPanel(new BorderLayout());
        label.setOpaque(false);
        final Color fieldColor = UIUtil.getListForeground(IS_SELECTED, true);

        // The value is null when no table is set and the DataSource has no result; otherwise the
        // result's value is used.
        final CacheResult cr = this.dataSource.lookup(cacheKey);
        final Value lv = (string == null && cr == null) ? null : cr.getValue();

        final boolean needsActivation;
        // Base products never show the activation overlay. Without a table a missing value counts
        // as needing activation; in every other case expiry decides.
        if (LicenseChecks.isBaseProduct(cacheKey)) {
            needsActivation = false;
        } else if (string == null && lv == null) {
            needsActivation = true;
        } else {
            needsActivation = lv.isExpired();
        }

        // The icon sits in its own label with 6 pixels above and below and 10 at the sides.
        final Icon can = this.getPluginIcon(iconKey, cacheKey, needsActivation);
        final JLabel disabledCan = new JLabel(can);
        disabledCan.setBorder(JBUI.Borders.empty(6, 10));
        label.add(disabledCan,
                decryptString(1276228590 + 28073, 1276228590 + (char) -24173, (int) fullKey));

        final Box parent1 = new JBBox(1);
        parent1.add(Box.createVerticalGlue());
        parent1.setBorder(JBUI.Borders.emptyRight(10));
        String ident = this.getDisplayName(cacheKey, nameKey);
        final JLabel bound = new JLabel(ident);
        // 13 point with style 1, which is Font.BOLD.
        bound.setFont(bound.getFont().deriveFont(13.0f).deriveFont(1));
        bound.setForeground(fieldColor);
        parent1.add(bound);
        parent1.add(Box.createVerticalStrut(JBUI.scale(3)));

        // subtitleKey is split into its high part and its low 16 bits, and getSubtitle joins them
        // again, so it receives subtitleKey unchanged.
        JLabel final2 = new JLabel(this.getSubtitle(subtitleKey >>> 16, (char) (subtitleKey << 48 >>> 48), cacheKey));
        Color font;
        // Without a table, valid or missing values use the normal list foreground and expired ones
        // turn pink when selected or the theme colour otherwise. With a table, pink marks expired
        // values and the theme colour marks the rest.
        if (string == null) {
            if (lv == null || !lv.isExpired()) {
                font = fieldColor;
            } else {
                font = IS_SELECTED ? getPinkColor() : getNamedColor(colorKey);
            }
        } else {
            font = lv.isExpired() ? getPinkColor() : getNamedColor(colorKey);
        }
        final2.setForeground(font);

        if (string == null) {
            // Off Windows the subtitle is one point smaller than the label's default font.
            if (!SystemInfo.isWindows) {
                final2.setFont(final2.getFont().deriveFont((float) (final2.getFont().getSize() - 1)));
            }

            parent1.add(final2);
            parent1.add(Box.createVerticalGlue());
            // The name and subtitle column joins the card only when no table is set.
            label.add(parent1,
                    decryptString(1276228590 + 28072, 1276228590 + (char) -21616, (int) fullKey));
        }


        final SelectablePanel panel = SelectablePanel.wrap(label);

        int topInset;
        // Without a table the wrapper gets list colours and the theme's selection arc. With a
        // table it is left as wrapped, and only its top and bottom inset depends on
        // selectionAllowed.
        if (string == null) {
            if (!this.selectionAllowed) {
                panel.setOpaque(false);
            }
            if (IS_SELECTED) {
                panel.setSelectionColor(UIUtil.getListBackground(IS_SELECTED, true));
            }
            panel.setBackground(UIUtil.getListBackground());
            panel.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());
            topInset = 0;
        } else {
            topInset = this.selectionAllowed ? 1 : 0;
        }

        final JBInsets insets;
        // One inset value serves both as the selection area and as an empty border, so the card's
        // padding and highlight stay aligned.
        insets = JBUI
                .insets
                        (topInset, JBUI
                                .CurrentTheme
                                .Popup
                                .Selection.LEFT_RIGHT_INSET.get());
        panel.setSelectionInsets(insets);
        panel.setBorder(JBUI.Borders.empty(insets));

        JPanel cbPanel = panel;

        // The header test reads the previous model element as a CacheKey, so every element in the
        // list model must be one. The header above the other entries draws its separator line; the
        // header on row 0 hides it.
        if (string == null) {
            // A group header goes above the first entry of each group
            if (this.isOtherPlugin(cacheKey) && (INDEX == 0 || !this
                    .isOtherPlugin((CacheKey) cBox.getModel().getElementAt(INDEX - 1)))) {
                cbPanel = this.createGroupPanel(cBox, panel, MessageFormatter.format(
                        decryptString(1276228590 + 28071, 1276228590 + (char) -23606, (int) fullKey)),
                        false, groupKey >>> 16, (char) (groupKey << 48 >>> 48));

            } else if (!this.isOtherPlugin(cacheKey) && INDEX == 0) {
                cbPanel = this.createGroupPanel(cBox, panel, MessageFormatter.format(
                        decryptString(1276228590 + 28070, 1276228590 + 26019, (int) fullKey)),
                        true, groupKey >>> 16, (char) (groupKey << 48 >>> 48));
            }
            // The accessible name joins the title, a looked-up separator and the subtitle text.
            cbPanel.getAccessibleContext().setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(bound.getText(),
                    decryptString(1276228590 + 28069, -1276228590 + -(char) -29250, (int) fullKey), final2.getText()));

            if (!this.selectionAllowed) {
                cbPanel.setOpaque(false);
            }
        } else if (!this.isOtherPlugin(cacheKey)) {
            cbPanel.setOpaque(false);
        }

        // When no current activity is registered, a five-slot table is installed. From then on
        // every StringTable check in this class sees a non-null table and takes those branches.
        if (ActivityRegistry.getCurrent() == null) {
            StringTable.setStringTable(new String[5]);
        }
        return cbPanel;
    }

    @Nls
    private String getDisplayName(final CacheKey cacheKey, long key) {
        // Compared by identity with LicenseChecks.product, so only that exact instance gets the
        // fixed, formatted name.
        if (cacheKey == LicenseChecks.product) {
            return MessageFormatter.format(decryptString(1174649340 + (char) -4812, -1174649340 + -(char) -10646, (int) key));
        }
        return this.dataSource.getName(cacheKey);
    }

    @NotNull
    private JPanel createGroupPanel(final JList cBox, final SelectablePanel panel, @Nls final String caption, final boolean separatorMode, long key, char str22) {
        // Joins the high part with the 16 bits of str22, the same packing that buildCellComponent
        // uses.
        long fullKey = key << 16 | ((long) str22 << 48) >>> 48;

        // Axis 0 is BoxLayout.X_AXIS, so the header is laid out horizontally.
        Box legalityBox = new JBBox(0);
        // The header box is painted with the list background only when selection is allowed;
        // otherwise it stays see-through like the rows.
        legalityBox.setOpaque(this.selectionAllowed);
        legalityBox.setBackground(cBox.getBackground());
        // The caption is indented 20 pixels with 8 pixels below, above the row it heads.
        GroupHeaderSeparator groupHeaderSeparator = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
        groupHeaderSeparator.setCaption(caption);
        // True hides the separator line, which buildCellComponent asks for only on the header at
        // row 0.
        groupHeaderSeparator.setHideLine(separatorMode);
        groupHeaderSeparator.setCaptionCentered(false);
        legalityBox.add(groupHeaderSeparator);
        // The returned panel holds the row card and the header under BorderLayout constraints
        // looked up from the string table.
        JPanel final3 = new ListItemPanel(this, new BorderLayout());
        final3.add(panel,
                decryptString(-239464890 - -24158, 239464890 + 3140, (int) fullKey));

        final3.add(legalityBox,
                decryptString(-239464890 - -24159, -239464890 - -26837, (int) fullKey));

        return final3;
    }

    private boolean isOtherPlugin(final CacheKey cacheKey) {

        String[] string = StringTable.getStringTable();

        // Entries are compared with equals, so keys equal to the primary plugin count as primary
        // even when they are different instances.
        boolean equal = cacheKey.equals(this.dataSource.getPrimaryPlugin());

        // The meaning flips with the table. Without one, every entry except the primary plugin
        // counts; with one, only the primary plugin does.
        if (string == null)
            return (boolean) true & !equal;

        return equal;
    }

    @NlsContexts.Label
    private String getSubtitle(long key2, char cow, final CacheKey cacheKey) {
        // Rejoins the split key: for example, a high part of 0x12 and a cow of 0x3456 give
        // 0x123456.
        long fullKey = key2 << 16 | ((long) cow << 48) >>> 48;

        String[] string = StringTable.getStringTable();

        // A single space instead of an empty string, so the subtitle label still takes up one line
        // of height.
        if (string == null && cacheKey == LicenseChecks.product) {
            return " ";
        }
        if (LicenseChecks.isBaseProduct(cacheKey)) {
            return " ";
        }

        // Looked up again here instead of passed in, so name, colour and subtitle each ask the
        // DataSource for the same key during one render.
        final CacheResult cr = this.dataSource.lookup(cacheKey);
        final Value lv = (string == null && cr == null) ? null : cr.getValue();
        // Without a table, a missing value picks one of two messages depending on whether the
        // entry is the primary plugin, and an expired value has its own message. The date checks
        // below run only for values that are present and not expired, or whenever a table is set.
        if (string == null) {
            if (lv == null) {
                if (this.isOtherPlugin(cacheKey)) {
                    return MessageFormatter.format(
                            decryptString(-1158527730 - -(char) -375, 1158396660 + (char) -2273, (int) fullKey));
                }
                return MessageFormatter.format(
                        decryptString(-1158527730 - -(char) -376, -1158527730 - -(char) -12157, (int) fullKey));
            }
            if (lv.isExpired()) {
                return MessageFormatter.format(
                        decryptString(-1158527730 - -(char) -377, 1158527730 - (char) -2890, (int) fullKey));
            }
        }

        // From here the value is expected to be non-null.
        final Date expiryDate = lv.getExpirationDate();

        // A value without an expiry date, or any LicenseInfo, gets the message without a date.
        if (expiryDate == null || lv instanceof LicenseInfo) {
            return MessageFormatter.format(
                    decryptString(-1158527730 - -(char) -378, 1158527730 - (char) -9101, (int) fullKey));
        }

        // Any other value shows its expiry date, formatted in the platform's long date style and
        // passed to the message as an argument.
        return MessageFormatter.format(
                decryptString(-1158527730 - -(char) -379, 1158527730 - (char) -2523, (int) fullKey),
                NlsMessages.formatDateLong(expiryDate));
    }

    private Icon getPluginIcon(long key, final CacheKey cacheKey, final boolean needsActivation) {

        try {
            String[] stringTable = StringTable.getStringTable();

            // found starts as this renderer and is replaced only when no table is set.
            Object found = this;
            if (stringTable == null) {
                // Non-primary entries take their logo from the cache filled by the constructor,
                // looked up by cacheKey.getKey(); when nothing was cached the lookup yields null
                // and the fallback below applies.
                if (this.isOtherPlugin(cacheKey)) {
                    Map map = this.iconCache;
                    Object[] getArgs = ReflectionHelper.packObject(cacheKey.getKey());
                    Method getMethod = ReflectionHelper.resolveMethod(-534685265945965846L, key);
                    try {
                        found = getMethod.invoke(map, getArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    // The primary plugin shows the application icon at 40 pixels, matching the
                    // size of the cached logos.
                    found = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
                }
            }
            Icon icon = (Icon) found;

            // The special product entry always shows the generic plugin logo, whatever was found.
            if (cacheKey == LicenseChecks.product) {
                icon = AllIcons.Plugins.PluginLogo;
            }

            // A set table or a missing icon also falls back to the generic plugin logo, so the
            // method returns an icon in every case.
            if (stringTable != null || icon == null) {
                icon = AllIcons.Plugins.PluginLogo;
            }

            // Entries that need activation get a two-layer icon: the chosen icon below and the
            // disabled badge above it.
            if (needsActivation) {

                LayeredIcon pluginIcon = new LayeredIcon(2);

                pluginIcon.setIcon(icon, 0, 0);

                pluginIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);

                icon = pluginIcon;
            }

            return icon;
        } catch (Throwable concert) {
            throw sneakyThrow(concert);
        }
    }

    @NotNull
    private static JBColor getNamedColor(long ticker) {
        // Uses the theme colour for a key looked up from the string table; if the theme has none,
        // it falls back to a fixed RGB colour in light themes and DarculaColors.RED in dark ones.
        JBColor thisDay = JBColor.namedColor(
                decryptString(801755190 - 14457, 801755190 + 2236, (int) ticker)
                , new JBColor(new Color(13050413), DarculaColors.RED));

        return thisDay;
    }

    private static JBColor getPinkColor() {
        JBColor thisDay = JBColor.PINK;

        return thisDay;
    }

    /**
     * Swing entry point. The value must be a CacheKey; the fixed key is split into a high part and
     * its low 16 bits, which buildCellComponent joins again.
     */
    @Override
    public Component getListCellRendererComponent(JList jList, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        long key = 0x4b0ecf2cd960L ^ 0x522f7cc11024L;
        return this.buildCellComponent(key >>> 16, jList, (CacheKey) value, (char) (key << 48 >>> 48), index, isSelected, cellHasFocus);
    }

    // Decodes an entry of the string table on first use and caches it
    private static String decryptString(int id, int seed, int key) {
        // The slot is the low 16 bits of id XOR key XOR a constant, and it must land between 0 and
        // 17 to index the 18-slot tables.
        int slot = (id ^ key ^ 0xffffe8d3) & 0xffff;
        // Each slot is decoded at most once by this check; later calls return the cached, interned
        // string.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            // The low byte of the first packed character selects a shift value from this fixed
            // 256-entry table.
            switch (chars[0] & 0xff) {
                case 0: shift = 104; break;
                case 1: shift = 108; break;
                case 2: shift = 114; break;
                case 3: shift = 119; break;
                case 4: shift = 144; break;
                case 5: shift = 5; break;
                case 6: shift = 252; break;
                case 7: shift = 149; break;
                case 8: shift = 38; break;
                case 9: shift = 249; break;
                case 10: shift = 151; break;
                case 11: shift = 162; break;
                case 12: shift = 127; break;
                case 13: shift = 89; break;
                case 14: shift = 70; break;
                case 15: shift = 72; break;
                case 16: shift = 203; break;
                case 17: shift = 210; break;
                case 18: shift = 20; break;
                case 19: shift = 153; break;
                case 20: shift = 9; break;
                case 21: shift = 109; break;
                case 22: shift = 112; break;
                case 23: shift = 58; break;
                case 24: shift = 4; break;
                case 25: shift = 152; break;
                case 26: shift = 44; break;
                case 27: shift = 93; break;
                case 28: shift = 224; break;
                case 29: shift = 1; break;
                case 30: shift = 116; break;
                case 31: shift = 250; break;
                case 32: shift = 173; break;
                case 33: shift = 189; break;
                case 34: shift = 0; break;
                case 35: shift = 142; break;
                case 36: shift = 227; break;
                case 37: shift = 24; break;
                case 38: shift = 254; break;
                case 39: shift = 228; break;
                case 40: shift = 36; break;
                case 41: shift = 185; break;
                case 42: shift = 206; break;
                case 43: shift = 14; break;
                case 44: shift = 183; break;
                case 45: shift = 47; break;
                case 46: shift = 226; break;
                case 47: shift = 134; break;
                case 48: shift = 3; break;
                case 49: shift = 230; break;
                case 50: shift = 238; break;
                case 51: shift = 88; break;
                case 52: shift = 217; break;
                case 53: shift = 33; break;
                case 54: shift = 207; break;
                case 55: shift = 73; break;
                case 56: shift = 74; break;
                case 57: shift = 248; break;
                case 58: shift = 175; break;
                case 59: shift = 118; break;
                case 60: shift = 192; break;
                case 61: shift = 17; break;
                case 62: shift = 222; break;
                case 63: shift = 129; break;
                case 64: shift = 170; break;
                case 65: shift = 233; break;
                case 66: shift = 212; break;
                case 67: shift = 12; break;
                case 68: shift = 138; break;
                case 69: shift = 122; break;
                case 70: shift = 64; break;
                case 71: shift = 90; break;
                case 72: shift = 182; break;
                case 73: shift = 124; break;
                case 74: shift = 92; break;
                case 75: shift = 98; break;
                case 76: shift = 176; break;
                case 77: shift = 86; break;
                case 78: shift = 165; break;
                case 79: shift = 166; break;
                case 80: shift = 184; break;
                case 81: shift = 246; break;
                case 82: shift = 40; break;
                case 83: shift = 171; break;
                case 84: shift = 155; break;
                case 85: shift = 101; break;
                case 86: shift = 39; break;
                case 87: shift = 241; break;
                case 88: shift = 164; break;
                case 89: shift = 85; break;
                case 90: shift = 135; break;
                case 91: shift = 71; break;
                case 92: shift = 68; break;
                case 93: shift = 106; break;
                case 94: shift = 13; break;
                case 95: shift = 186; break;
                case 96: shift = 156; break;
                case 97: shift = 51; break;
                case 98: shift = 84; break;
                case 99: shift = 211; break;
                case 100: shift = 52; break;
                case 101: shift = 193; break;
                case 102: shift = 219; break;
                case 103: shift = 146; break;
                case 104: shift = 25; break;
                case 105: shift = 115; break;
                case 106: shift = 50; break;
                case 107: shift = 229; break;
                case 108: shift = 11; break;
                case 109: shift = 94; break;
                case 110: shift = 125; break;
                case 111: shift = 200; break;
                case 112: shift = 107; break;
                case 113: shift = 19; break;
                case 114: shift = 196; break;
                case 115: shift = 161; break;
                case 116: shift = 34; break;
                case 117: shift = 243; break;
                case 118: shift = 253; break;
                case 119: shift = 213; break;
                case 120: shift = 216; break;
                case 121: shift = 195; break;
                case 122: shift = 255; break;
                case 123: shift = 160; break;
                case 124: shift = 53; break;
                case 125: shift = 96; break;
                case 126: shift = 32; break;
                case 127: shift = 218; break;
                case 128: shift = 245; break;
                case 129: shift = 6; break;
                case 130: shift = 46; break;
                case 131: shift = 132; break;
                case 132: shift = 244; break;
                case 133: shift = 133; break;
                case 134: shift = 225; break;
                case 135: shift = 178; break;
                case 136: shift = 80; break;
                case 137: shift = 141; break;
                case 138: shift = 220; break;
                case 139: shift = 76; break;
                case 140: shift = 91; break;
                case 141: shift = 75; break;
                case 142: shift = 105; break;
                case 143: shift = 167; break;
                case 144: shift = 41; break;
                case 145: shift = 113; break;
                case 146: shift = 123; break;
                case 147: shift = 236; break;
                case 148: shift = 67; break;
                case 149: shift = 190; break;
                case 150: shift = 147; break;
                case 151: shift = 163; break;
                case 152: shift = 199; break;
                case 153: shift = 140; break;
                case 154: shift = 79; break;
                case 155: shift = 77; break;
                case 156: shift = 242; break;
                case 157: shift = 251; break;
                case 158: shift = 16; break;
                case 159: shift = 81; break;
                case 160: shift = 240; break;
                case 161: shift = 48; break;
                case 162: shift = 221; break;
                case 163: shift = 2; break;
                case 164: shift = 120; break;
                case 165: shift = 26; break;
                case 166: shift = 66; break;
                case 167: shift = 239; break;
                case 168: shift = 197; break;
                case 169: shift = 22; break;
                case 170: shift = 15; break;
                case 171: shift = 168; break;
                case 172: shift = 54; break;
                case 173: shift = 99; break;
                case 174: shift = 29; break;
                case 175: shift = 28; break;
                case 176: shift = 177; break;
                case 177: shift = 136; break;
                case 178: shift = 59; break;
                case 179: shift = 35; break;
                case 180: shift = 7; break;
                case 181: shift = 208; break;
                case 182: shift = 181; break;
                case 183: shift = 56; break;
                case 184: shift = 21; break;
                case 185: shift = 202; break;
                case 186: shift = 157; break;
                case 187: shift = 57; break;
                case 188: shift = 130; break;
                case 189: shift = 83; break;
                case 190: shift = 63; break;
                case 191: shift = 87; break;
                case 192: shift = 237; break;
                case 193: shift = 231; break;
                case 194: shift = 62; break;
                case 195: shift = 65; break;
                case 196: shift = 223; break;
                case 197: shift = 150; break;
                case 198: shift = 42; break;
                case 199: shift = 247; break;
                case 200: shift = 55; break;
                case 201: shift = 204; break;
                case 202: shift = 27; break;
                case 203: shift = 102; break;
                case 204: shift = 30; break;
                case 205: shift = 172; break;
                case 206: shift = 209; break;
                case 207: shift = 82; break;
                case 208: shift = 69; break;
                case 209: shift = 232; break;
                case 210: shift = 78; break;
                case 211: shift = 188; break;
                case 212: shift = 95; break;
                case 213: shift = 187; break;
                case 214: shift = 194; break;
                case 215: shift = 235; break;
                case 216: shift = 137; break;
                case 217: shift = 117; break;
                case 218: shift = 111; break;
                case 219: shift = 45; break;
                case 220: shift = 37; break;
                case 221: shift = 180; break;
                case 222: shift = 131; break;
                case 223: shift = 61; break;
                case 224: shift = 154; break;
                case 225: shift = 214; break;
                case 226: shift = 121; break;
                case 227: shift = 159; break;
                case 228: shift = 126; break;
                case 229: shift = 201; break;
                case 230: shift = 169; break;
                case 231: shift = 43; break;
                case 232: shift = 60; break;
                case 233: shift = 148; break;
                case 234: shift = 198; break;
                case 235: shift = 215; break;
                case 236: shift = 23; break;
                case 237: shift = 8; break;
                case 238: shift = 143; break;
                case 239: shift = 103; break;
                case 240: shift = 205; break;
                case 241: shift = 49; break;
                case 242: shift = 158; break;
                case 243: shift = 191; break;
                case 244: shift = 10; break;
                case 245: shift = 97; break;
                case 246: shift = 174; break;
                case 247: shift = 234; break;
                case 248: shift = 128; break;
                case 249: shift = 179; break;
                case 250: shift = 18; break;
                case 251: shift = 145; break;
                case 252: shift = 31; break;
                case 253: shift = 110; break;
                case 254: shift = 139; break;
                default: shift = 100; break;
            }
            // seed XOR key gives two byte keys: the low byte drives even positions and the next
            // byte drives odd positions, each reduced by the shift.
            int mixed = seed ^ key;
            // Negative results wrap into 0 to 255; for example, a low byte of 10 with a shift of
            // 30 gives negative 20, which becomes 236.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Positions alternate between the two running keys, so even and odd characters are
            // decoded independently.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // After each character the key is rotated right by three bits within a byte
                    // and mixed with the character just decoded, so each later character depends
                    // on all earlier ones at the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interning means equal decoded texts share one String instance.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * T is inferred as RuntimeException at each call site and the cast is unchecked after erasure,
     * so any Throwable, checked ones included, is rethrown unchanged; the RuntimeException return
     * type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
