package com.intellij.ide.license.ui;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.license.ui.ActionContext;
import com.intellij.ide.auth.ClientSession2;
import com.intellij.ide.remote.session.Checks;
import com.intellij.ide.remote.session.ComponentSource;
import com.intellij.ide.license.ui.model.Item;
import com.intellij.ide.remote.session.Option;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class AbstractBannerPanel<T extends ComponentSource> extends BasePanel<T> {
    private @NlsContexts.DialogTitle @Nullable
    final String title;
    private JLabel label;

    AbstractBannerPanel(final @NotNull ComponentSource impl, final long nestingLevel) {
        this(impl, nestingLevel ^ 0x344087329b98L, null);
    }

    AbstractBannerPanel(
            final @NotNull ComponentSource impl,
            final long nestingLevel,
            final @NlsContexts.DialogTitle @Nullable String title) {
        super(nestingLevel ^ 0x36a60661ae88L, impl);
        this.title = title;
        setLayout(new BorderLayout());
    }

    static @NotNull JBFont boldFont(long l, short s) {
        return JBFont.regular().biggerOn(7f).asBold();
    }

    void setLabelVisible(long l, short s, boolean flag) {
        try {
            long key = l << 16 | (long) s << 48 >>> 48;
            JLabel target = (JLabel) ReflectionHelper.field(5742328010776874541L, key).get(this);
            target.setVisible(flag
                    && ((JLabel) ReflectionHelper.field(5742328010776874541L, key).get(this)).getText() != null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    final void buildContent(long l) {
        try {
            long labelKey = l ^ 0x338571328dc4L;
            long labelHigh = labelKey >>> 16;
            int labelLow = (int) (labelKey << 48 >>> 48);
            long contentKey = l ^ 0x2773de3a48c8L;
            long sectionKey = l ^ 0x4f280d7eca7L;
            Object[] labelArgs = ReflectionHelper.args(labelHigh, (short) labelLow);
            Method labelFactory = ReflectionHelper.method(1759816166698419289L, l);
            Object created;
            try {
                created = labelFactory.invoke(this, labelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ReflectionHelper.field(1757491147166243326L, l).set(this, created);
            add((JLabel) ReflectionHelper.field(1757491147166243326L, l).get(this),
                    decryptString(1679924190 - 3023, -1679924190 - 6248, (int) l));
            Object[] contentArgs = ReflectionHelper.args(contentKey);
            Method contentFactory = ReflectionHelper.method(1759905694167899426L, l);
            JPanel contentPanel;
            try {
                contentPanel = (JPanel) contentFactory.invoke(this, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            add(contentPanel, decryptString(1679924190 - 3024, 1679924190 + 5040, (int) l));
            Object[] sectionArgs = ReflectionHelper.args(sectionKey, contentPanel);
            Method sectionFactory = ReflectionHelper.method(1759974785179730165L, l);
            JPanel section;
            try {
                section = (JPanel) sectionFactory.invoke(this, sectionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (l > 0L && section != null) {
                add(section, decryptString(1679924190 - 3025, 1679924190 + 12888, (int) l));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @NotNull JLabel createLabel(long l, short s) {
        try {
            long key = l << 16 | (long) s << 48 >>> 48;
            long fontKey = key ^ 0x1afc5ae3eca8L;
            long fontHigh = fontKey >>> 16;
            int fontLow = (int) (fontKey << 48 >>> 48);
            long indentKey = key ^ 0x4646a1b035e7L;
            final boolean frontPage = FeatureFlags.isEnabled();
            final JLabel label = new JLabel((String) ReflectionHelper.field(-7662994057241876485L, key).get(this));
            Object[] fontArgs = ReflectionHelper.args(fontHigh, (short) fontLow);
            Method fontFactory = ReflectionHelper.method(-7719747080929300594L, key);
            JBFont font;
            try {
                font = (JBFont) fontFactory.invoke(null, fontArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            label.setFont(font);
            Object[] indentArgs = ReflectionHelper.args(indentKey);
            Method indentGetter = ReflectionHelper.method(-7779988412235658637L, key);
            int indent;
            try {
                indent = (Integer) indentGetter.invoke(this, indentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            label.setBorder(JBUI.Borders.empty(24, indent, 20, 0));
            if (l < 0L) {
                return label;
            }
            if (frontPage) {
                label.setVisible(false);
                return label;
            }
            Object[] reportArgs = ReflectionHelper.args(0);
            Method reporter = ReflectionHelper.method(-7663561040863527693L, key);
            try {
                reporter.invoke(null, reportArgs);
                return label;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Formats and throws the failure for the given check index.
    private static void reportError(final int index) {
        final long key = 137282977805262L;
        final boolean frontPage = FeatureFlags.isEnabled();
        final String format;
        switch (index) {
            case 2:
            case 3:
                format = decryptString(1356836640 + 2397, 1356836640 - 6958, (int) key);
                break;
            default:
                format = decryptString(1356836640 + 2386, 1356836640 + 8872, (int) key);
                break;
        }
        int size = index;
        if (frontPage) {
            switch (index) {
                case 2:
                case 3:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        final Object[] args = new Object[size];
        if (frontPage) {
            switch (index) {
                case 2:
                case 3:
                    args[0] = decryptString(1356836640 + 2399, 1356836640 + 9606, (int) key);
                    break;
                case 4:
                    args[0] = decryptString(1356836640 + 2398, -1356836640 - 19213, (int) key);
                    break;
                default:
                    args[0] = decryptString(1356836640 + 2396, 1356836640 + 4749, (int) key);
                    break;
            }
        }
        switch (index) {
            case 2:
                args[1] = frontPage
                        ? decryptString(1356836640 + 2392, -1356836640 - 7540, (int) key)
                        : decryptString(1356836640 + 2395, 1356836640 - 230, (int) key);
                break;
            case 3:
                args[1] = decryptString(1356836640 + 2395, 1356836640 - 230, (int) key);
                break;
            default:
                args[1] = frontPage
                        ? decryptString(1356836640 + 2393, -1356836640 - -8591, (int) key)
                        : decryptString(1356836640 + 2395, 1356836640 - 230, (int) key);
                break;
        }
        switch (index) {
            case 2:
            case 3:
                if (!frontPage) {
                    args[2] = decryptString(1356836640 + 2373, 1356836640 - 7584, (int) key);
                }
                break;
            case 4:
                args[2] = decryptString(1356836640 + 2373, 1356836640 - 7584, (int) key);
                break;
            default:
                args[2] = frontPage
                        ? decryptString(1356836640 + 2394, -1356836640 - 15236, (int) key)
                        : decryptString(1356836640 + 2373, 1356836640 - 7584, (int) key);
                break;
        }
        final String value = String.format(format, args);
        switch (index) {
            case 2:
            case 3:
                throw new IllegalStateException(value);
            default:
                throw new IllegalArgumentException(value);
        }
    }

    @NotNull
    abstract JPanel createContentPanel(long l);

    protected boolean needsBanner() {
        return false;
    }

    @Nullable JPanel createSection(long l, @Nullable JPanel contentPanel) {
        try {
            long sectionKey = l ^ 0x1f25ded5c9f0L;
            long listenerKey = l ^ 0x4fa8819a233aL;
            Object[] sectionArgs = ReflectionHelper.args(sectionKey);
            Method sectionFactory = ReflectionHelper.method(-763295530324656856L, l);
            JBPanel sectionPanel;
            try {
                sectionPanel = (JBPanel) sectionFactory.invoke(null, sectionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final JBPanel section = sectionPanel;
            Object source = ReflectionHelper.field(-764275111147340789L, l).get(this);
            Object[] listenerArgs = ReflectionHelper.args(listenerKey,
                    ReflectionHelper.field(-756925459291109418L, l).get(null),
                    ReflectionHelper.field(-771573981031902939L, l).get(null), (Consumer<Pair>) entry -> {
                try {
                    long key = 128905412927776L;
                    long fillKey = key ^ 0x66127bad8b1fL;
                    final boolean frontPage = FeatureFlags.isEnabled();
                    Item first = (Item) entry.first;
                    Item second = (Item) entry.second;
                    Item current = first;
                    if (frontPage) {
                        if (first != null) {
                            Object[] fillArgs = ReflectionHelper.args(first, section, fillKey, contentPanel,
                                    ReflectionHelper.field(-2067832031423753755L, key).get(null),
                                    EditorNotificationPanel.Status.Error);
                            Method fill = ReflectionHelper.method(-2092697237992749816L, key);
                            try {
                                fill.invoke(this, fillArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            return;
                        }
                        current = second;
                    }
                    if (current != null) {
                        Object[] fillArgs = ReflectionHelper.args(second, section, fillKey, contentPanel,
                                ReflectionHelper.field(-2055444103470397674L, key).get(null),
                                EditorNotificationPanel.Status.Info);
                        Method fill = ReflectionHelper.method(-2092697237992749816L, key);
                        try {
                            fill.invoke(this, fillArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (frontPage) {
                            return;
                        }
                    }
                    Object[] fillArgs = ReflectionHelper.args(null, section, fillKey, contentPanel, null, null);
                    Method fill = ReflectionHelper.method(-2092697237992749816L, key);
                    try {
                        fill.invoke(this, fillArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            });
            Method subscribe = ReflectionHelper.method(-762287990234266009L, l);
            try {
                subscribe.invoke(source, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            section.setBorder(JBUI.Borders.empty(1));
            return section;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Lays out the banner for the given item inside the section.
    private void fillBanner(
            final @NlsSafe @Nullable Item item,
            final @NotNull JPanel section,
            final long l,
            final @Nullable JComponent component,
            final @Nullable Checks checks,
            final @Nullable EditorNotificationPanel.Status status) {
        try {
            long indentKey = l ^ 0x5ed411a9c9a8L;
            long bannerKey = l ^ 0x31c6e6d1c2d7L;
            int disabled = FeatureFlags.isDisabled() ? 1 : 0;
            section.removeAll();
            GroupLayout layout = new GroupLayout(section);
            section.setLayout(layout);
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            Object indentValue = this;
            boolean noIndent = false;
            if (l > 0L && disabled == 0) {
                Object[] checkArgs = ReflectionHelper.noArgs();
                Method check = ReflectionHelper.method(7632125103556224214L, l);
                try {
                    noIndent = (Boolean) check.invoke(this, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int startIndent;
            if (noIndent) {
                startIndent = 0;
            } else {
                if (l > 0L) {
                    Object[] indentArgs = ReflectionHelper.args(indentKey);
                    Method indentGetter = ReflectionHelper.method(7514525706174346812L, l);
                    try {
                        indentValue = indentGetter.invoke(this, indentArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                startIndent = (Integer) indentValue;
            }
            int topGap = disabled;
            if (l >= 0L) {
                topGap = 0;
            }
            if (l < 0L || disabled != 0 || component != null) {
                component.setBorder(JBUI.Borders.empty(topGap, startIndent));
            }
            if (l <= 0L) {
                return;
            }
            if (item != null && checks != null && status != null) {
                int textWidth;
                switch (((int[]) ReflectionHelper.field(7631651246100264083L, l).get(null))[((ClientSession2)
                        ReflectionHelper.field(7513789887987477021L, l).get(this)).ordinal()]) {
                    case 1:
                        textWidth = 450;
                        break;
                    case 2:
                        textWidth = 320;
                        break;
                    default:
                        throw new IncompatibleClassChangeError();
                }
                int bannerWidth;
                switch (((int[]) ReflectionHelper.field(7631651246100264083L, l).get(null))[((ClientSession2)
                        ReflectionHelper.field(7513789887987477021L, l).get(this)).ordinal()]) {
                    case 1:
                        bannerWidth = 660;
                        break;
                    case 2:
                        bannerWidth = 480;
                        break;
                    default:
                        throw new IncompatibleClassChangeError();
                }
                int width = JBUI.scale(bannerWidth);
                Object[] textArgs = ReflectionHelper.noArgs();
                Method textGetter = ReflectionHelper.method(7631759295232764635L, l);
                String text;
                try {
                    text = (String) textGetter.invoke(item, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String html = HtmlChunk.raw(text)
                        .wrapWith(HtmlChunk.div(decryptString(-1526048010 - -(char) -31087, 1526048010 - 18316, (int) l)
                                + textWidth + decryptString(-1526048010 - -(char) -31094, 1526048010 - 11583, (int) l)))
                        .wrapWith(HtmlChunk.html()).toString();
                InlineBanner banner = new StatusBanner(this, html, status);
                Object[] optionArgs = ReflectionHelper.noArgs();
                Method optionGetter = ReflectionHelper.method(7631835128185147228L, l);
                Option[] options;
                try {
                    options = (Option[]) optionGetter.invoke(item, optionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                register:
                {
                    for (final Option option : options) {
                        Object[] actionTextArgs = ReflectionHelper.noArgs();
                        Method actionTextGetter = ReflectionHelper.method(7631874136459834905L, l);
                        String actionText;
                        try {
                            actionText = (String) actionTextGetter.invoke(option, actionTextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        banner.addAction(actionText, () -> {
                            try {
                                long key = 20437613931220L;
                                long contextKey = key ^ 0x2085a29377a8L;
                                Object[] handlerArgs = ReflectionHelper.noArgs();
                                Method handlerGetter = ReflectionHelper.method(-1657009940903206168L, key);
                                Object handler;
                                try {
                                    handler = handlerGetter.invoke(option, handlerArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object owner = ReflectionHelper.field(-1683341816316960308L, key).get(this);
                                Object[] contextArgs = ReflectionHelper.args(contextKey,
                                        ReflectionHelper.field(-1685705614377217518L, key).get(null));
                                Method contextFactory = ReflectionHelper.method(-1686007664743369965L, key);
                                Object context;
                                try {
                                    context = contextFactory.invoke(owner, contextArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] performArgs = ReflectionHelper.args((ActionContext) context);
                                Method perform = ReflectionHelper.method(-1465283226608435683L, key);
                                try {
                                    perform.invoke(handler, performArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable undeclared) {
                                throw sneakyThrow(undeclared);
                            }
                        });
                        if (disabled != 0) {
                            break register;
                        }
                    }
                    Object[] setupArgs = ReflectionHelper.args(bannerKey, banner);
                    Method setup = ReflectionHelper.method(7513594620696828719L, l);
                    try {
                        setup.invoke(null, setupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] closeableArgs = ReflectionHelper.noArgs();
                Method closeableGetter = ReflectionHelper.method(7631374057362489215L, l);
                boolean hasCloseButton;
                try {
                    hasCloseButton = (Boolean) closeableGetter.invoke(item, closeableArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (disabled == 0) {
                    if (hasCloseButton) {
                        banner.setCloseAction(() -> {
                            try {
                                long key = 88051934550907L;
                                long dismissKey = key ^ 0x415579da120dL;
                                long dismissHigh = dismissKey >>> 16;
                                int dismissLow = (int) (dismissKey << 48 >>> 48);
                                Object owner = ReflectionHelper.field(-2806636424195092381L, key).get(this);
                                Object[] dismissArgs = ReflectionHelper.args(checks, null, dismissHigh, (short) dismissLow);
                                Method dismiss = ReflectionHelper.method(-2798258629775405519L, key);
                                try {
                                    dismiss.invoke(owner, dismissArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable undeclared) {
                                throw sneakyThrow(undeclared);
                            }
                        });
                    }
                    banner.showCloseButton(hasCloseButton);
                    horizontal.addComponent(banner, width, width, width);
                    vertical.addComponent(banner);
                }
                boolean announce;
                if (component == null) {
                    announce = AccessibleAnnouncerUtil.isAnnouncingAvailable();
                } else {
                    Object[] overlapArgs = ReflectionHelper.noArgs();
                    Method overlapCheck = ReflectionHelper.method(7631433906578785340L, l);
                    boolean overlaps;
                    try {
                        overlaps = (Boolean) overlapCheck.invoke(this, overlapArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (disabled != 0) {
                        announce = overlaps;
                    } else {
                        if (overlaps) {
                            // keeps the component below the banner as the section grows
                            component.setBorder(JBUI.Borders.empty(JBInsets.create(
                                    () -> new Insets(section.getHeight(), startIndent, 0, startIndent),
                                    new Insets(0, 0, 0, 0))));
                        }
                        announce = AccessibleAnnouncerUtil.isAnnouncingAvailable();
                    }
                }
                if (announce) {
                    AccessibleAnnouncerUtil.announce(banner,
                            IdeBundle.message(decryptString(-1526048010 - -(char) -31093, -1526048010 - -28632, (int) l),
                                    new Object[0])
                                    + decryptString(-1526048010 - -(char) -31092, -1526048010 - -20631, (int) l)
                                    + text, false);
                }
            }
            revalidate();
            repaint();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes the encrypted string table.
    static {
        String[] decoded = new String[17];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0005';
        int index = -1;
        int key = 100;
        boolean lastPass = false;
        while (true) {
            index++;
            char[] chunk = data.substring(index, index + chunkLength).toCharArray();
            for (int j = 0; j < chunk.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 79;
                        break;
                    case 1:
                        mask = 96;
                        break;
                    case 2:
                        mask = 126;
                        break;
                    case 3:
                        mask = 79;
                        break;
                    case 4:
                        mask = 108;
                        break;
                    case 5:
                        mask = 59;
                        break;
                    default:
                        mask = 48;
                        break;
                }
                chunk[j] = (char) (chunk[j] ^ (key ^ mask));
            }
            decoded[count++] = new String(chunk).intern();
            if ((index += chunkLength) < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }
            if (lastPass) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u0006';
            index = -1;
            key = 80;
            lastPass = true;
        }
        encryptedStrings = decoded;
        decryptedStrings = new String[17];
    }

    // Resolves an entry of the string table, caching the result.
    private static String decryptString(final int offset, final int bcIndex, final int stringIndex) {
        int idx = '\uffff' & (stringIndex ^ offset ^ 0xffff8bbb);
        String decrypted = decryptedStrings[idx];
        if (decrypted == null) {
            char[] charArray = encryptedStrings[idx].toCharArray();
            char base = 0;
            switch (charArray[0] & 0xFF) {
                case 0:
                    base = '!';
                    break;
                case 1:
                    base = '\u00be';
                    break;
                case 2:
                    base = '\025';
                    break;
                case 3:
                    base = '\037';
                    break;
                case 4:
                    base = '\u0061';
                    break;
                case 5:
                    base = '^';
                    break;
                case 6:
                    base = ':';
                    break;
                case 7:
                    base = '=';
                    break;
                case 8:
                    base = '(';
                    break;
                case 9:
                    base = '\u00ba';
                    break;
                case 10:
                    base = 'l';
                    break;
                case 11:
                    base = '[';
                    break;
                case 12:
                    base = '|';
                    break;
                case 13:
                    base = '\u00cb';
                    break;
                case 14:
                    base = '%';
                    break;
                case 15:
                    base = '\020';
                    break;
                case 16:
                    base = '\u0094';
                    break;
                case 17:
                    base = '\023';
                    break;
                case 18:
                    base = '\007';
                    break;
                case 19:
                    base = '{';
                    break;
                case 20:
                    base = '\u009f';
                    break;
                case 21:
                    base = '\u0093';
                    break;
                case 22:
                    base = '@';
                    break;
                case 23:
                    base = '\u00f4';
                    break;
                case 24:
                    base = '\u0082';
                    break;
                case 25:
                    base = 'D';
                    break;
                case 26:
                    base = '\030';
                    break;
                case 27:
                    base = '\u00db';
                    break;
                case 28:
                    base = '\u0087';
                    break;
                case 29:
                    base = '8';
                    break;
                case 30:
                    base = '\u00d6';
                    break;
                case 31:
                    base = '\u00b0';
                    break;
                case 32:
                    base = '\u00a9';
                    break;
                case 33:
                    base = '\u00ac';
                    break;
                case 34:
                    base = 'p';
                    break;
                case 35:
                    base = '\u00bd';
                    break;
                case 36:
                    base = '\u00e0';
                    break;
                case 37:
                    base = '\u00cf';
                    break;
                case 38:
                    base = '\u00a5';
                    break;
                case 39:
                    base = '\u00c7';
                    break;
                case 40:
                    base = '\u00f3';
                    break;
                case 41:
                    base = '\u009e';
                    break;
                case 42:
                    base = 'C';
                    break;
                case 43:
                    base = '\u00a6';
                    break;
                case 44:
                    base = '\u009d';
                    break;
                case 45:
                    base = '\u00cc';
                    break;
                case 46:
                    base = '\u00b8';
                    break;
                case 47:
                    base = '\004';
                    break;
                case 48:
                    base = 's';
                    break;
                case 49:
                    base = '\b';
                    break;
                case 50:
                    base = '>';
                    break;
                case 51:
                    base = 'A';
                    break;
                case 52:
                    base = '\u00a3';
                    break;
                case 53:
                    base = '\033';
                    break;
                case 54:
                    base = '\u00ce';
                    break;
                case 55:
                    base = 'P';
                    break;
                case 56:
                    base = '\u00d9';
                    break;
                case 57:
                    base = 'm';
                    break;
                case 58:
                    base = 'Y';
                    break;
                case 59:
                    base = '\u00f5';
                    break;
                case 60:
                    base = '\005';
                    break;
                case 61:
                    base = '\u00de';
                    break;
                case 62:
                    base = ' ';
                    break;
                case 63:
                    base = '\u00e3';
                    break;
                case 64:
                    base = '\n';
                    break;
                case 65:
                    base = '\u0099';
                    break;
                case 66:
                    base = '\u00fc';
                    break;
                case 67:
                    base = '\013';
                    break;
                case 68:
                    base = '\u00e9';
                    break;
                case 69:
                    base = '\u00af';
                    break;
                case 70:
                    base = 'h';
                    break;
                case 71:
                    base = 'S';
                    break;
                case 72:
                    base = '\u00f7';
                    break;
                case 73:
                    base = ',';
                    break;
                case 74:
                    base = '\u0091';
                    break;
                case 75:
                    base = 'r';
                    break;
                case 76:
                    base = 'w';
                    break;
                case 77:
                    base = '\u00c3';
                    break;
                case 78:
                    base = '4';
                    break;
                case 79:
                    base = '\u00b2';
                    break;
                case 80:
                    base = '\u00d8';
                    break;
                case 81:
                    base = '\200';
                    break;
                case 82:
                    base = '\u00c8';
                    break;
                case 83:
                    base = ')';
                    break;
                case 84:
                    base = '\204';
                    break;
                case 85:
                    base = 'n';
                    break;
                case 86:
                    base = 'V';
                    break;
                case 87:
                    base = '\u00fe';
                    break;
                case 88:
                    base = '\355';
                    break;
                case 89:
                    base = '\u00d5';
                    break;
                case 90:
                    base = '\261';
                    break;
                case 91:
                    base = '\002';
                    break;
                case 92:
                    base = 'y';
                    break;
                case 93:
                    base = '\230';
                    break;
                case 94:
                    base = '\\';
                    break;
                case 95:
                    base = '\377';
                    break;
                case 96:
                    base = '2';
                    break;
                case 97:
                    base = '\371';
                    break;
                case 98:
                    base = '\220';
                    break;
                case 99:
                    base = '?';
                    break;
                case 100:
                    base = '\u00d0';
                    break;
                case 101:
                    base = 'i';
                    break;
                case 102:
                    base = 'W';
                    break;
                case 103:
                    base = 'I';
                    break;
                case 104:
                    base = '\240';
                    break;
                case 105:
                    base = '\350';
                    break;
                case 106:
                    base = '\177';
                    break;
                case 107:
                    base = '\016';
                    break;
                case 108:
                    base = '\233';
                    break;
                case 109:
                    base = '\203';
                    break;
                case 110:
                    base = '6';
                    break;
                case 111:
                    base = '\u00c5';
                    break;
                case 112:
                    base = '*';
                    break;
                case 113:
                    base = '0';
                    break;
                case 114:
                    base = '\r';
                    break;
                case 115:
                    base = 'e';
                    break;
                case 116:
                    base = '\u00ca';
                    break;
                case 117:
                    base = '\210';
                    break;
                case 118:
                    base = '\356';
                    break;
                case 119:
                    base = '\234';
                    break;
                case 120:
                    base = '\271';
                    break;
                case 121:
                    base = '\255';
                    break;
                case 122:
                    base = '7';
                    break;
                case 123:
                    base = '\u00cd';
                    break;
                case 124:
                    base = 'b';
                    break;
                case 125:
                    base = '\213';
                    break;
                case 126:
                    base = '\341';
                    break;
                case 127:
                    base = '\323';
                    break;
                case 128:
                    base = '\000';
                    break;
                case 129:
                    base = '_';
                    break;
                case 130:
                    base = 'x';
                    break;
                case 131:
                    base = '+';
                    break;
                case 132:
                    base = '\247';
                    break;
                case 133:
                    base = '\332';
                    break;
                case 134:
                    base = '\024';
                    break;
                case 135:
                    base = 'J';
                    break;
                case 136:
                    base = '\362';
                    break;
                case 137:
                    base = '\244';
                    break;
                case 138:
                    base = 't';
                    break;
                case 139:
                    base = 'j';
                    break;
                case 140:
                    base = 'Q';
                    break;
                case 141:
                    base = '\253';
                    break;
                case 142:
                    base = '\352';
                    break;
                case 143:
                    base = '\217';
                    break;
                case 144:
                    base = '\t';
                    break;
                case 145:
                    base = '\266';
                    break;
                case 146:
                    base = '\f';
                    break;
                case 147:
                    base = '\"';
                    break;
                case 148:
                    base = '\026';
                    break;
                case 149:
                    base = 'v';
                    break;
                case 150:
                    base = 'f';
                    break;
                case 151:
                    base = '\227';
                    break;
                case 152:
                    base = '\354';
                    break;
                case 153:
                    base = 'k';
                    break;
                case 154:
                    base = 'd';
                    break;
                case 155:
                    base = '\u00c4';
                    break;
                case 156:
                    base = '\021';
                    break;
                case 157:
                    base = '\232';
                    break;
                case 158:
                    base = '\027';
                    break;
                case 159:
                    base = '\035';
                    break;
                case 160:
                    base = '\226';
                    break;
                case 161:
                    base = '\265';
                    break;
                case 162:
                    base = '}';
                    break;
                case 163:
                    base = '\252';
                    break;
                case 164:
                    base = '\324';
                    break;
                case 165:
                    base = 'E';
                    break;
                case 166:
                    base = '&';
                    break;
                case 167:
                    base = '\001';
                    break;
                case 168:
                    base = '\032';
                    break;
                case 169:
                    base = '5';
                    break;
                case 170:
                    base = '\360';
                    break;
                case 171:
                    base = '\322';
                    break;
                case 172:
                    base = '\306';
                    break;
                case 173:
                    base = '\031';
                    break;
                case 174:
                    base = '/';
                    break;
                case 175:
                    base = '9';
                    break;
                case 176:
                    base = '$';
                    break;
                case 177:
                    base = 'Z';
                    break;
                case 178:
                    base = '\327';
                    break;
                case 179:
                    base = '\036';
                    break;
                case 180:
                    base = 'U';
                    break;
                case 181:
                    base = '\'';
                    break;
                case 182:
                    base = '\361';
                    break;
                case 183:
                    base = '`';
                    break;
                case 184:
                    base = '\342';
                    break;
                case 185:
                    base = 'K';
                    break;
                case 186:
                    base = '\225';
                    break;
                case 187:
                    base = 'N';
                    break;
                case 188:
                    base = '\242';
                    break;
                case 189:
                    base = 'G';
                    break;
                case 190:
                    base = '\300';
                    break;
                case 191:
                    base = '\273';
                    break;
                case 192:
                    base = 'g';
                    break;
                case 193:
                    base = 'R';
                    break;
                case 194:
                    base = ']';
                    break;
                case 195:
                    base = '\264';
                    break;
                case 196:
                    base = '\263';
                    break;
                case 197:
                    base = '\006';
                    break;
                case 198:
                    base = '-';
                    break;
                case 199:
                    base = 'H';
                    break;
                case 200:
                    base = '\346';
                    break;
                case 201:
                    base = 'O';
                    break;
                case 202:
                    base = '<';
                    break;
                case 203:
                    base = '#';
                    break;
                case 204:
                    base = '\017';
                    break;
                case 205:
                    base = '\357';
                    break;
                case 206:
                    base = 'u';
                    break;
                case 207:
                    base = '\256';
                    break;
                case 208:
                    base = '3';
                    break;
                case 209:
                    base = '1';
                    break;
                case 210:
                    base = '\201';
                    break;
                case 211:
                    base = ';';
                    break;
                case 212:
                    base = 'c';
                    break;
                case 213:
                    base = '\301';
                    break;
                case 214:
                    base = '\212';
                    break;
                case 215:
                    base = '\321';
                    break;
                case 216:
                    base = '.';
                    break;
                case 217:
                    base = '\366';
                    break;
                case 218:
                    base = '\211';
                    break;
                case 219:
                    base = '\250';
                    break;
                case 220:
                    base = '\375';
                    break;
                case 221:
                    base = '\277';
                    break;
                case 222:
                    base = '~';
                    break;
                case 223:
                    base = '\370';
                    break;
                case 224:
                    base = '\373';
                    break;
                case 225:
                    base = 'M';
                    break;
                case 226:
                    base = 'L';
                    break;
                case 227:
                    base = '\344';
                    break;
                case 228:
                    base = '\302';
                    break;
                case 229:
                    base = '\347';
                    break;
                case 230:
                    base = '\034';
                    break;
                case 231:
                    base = '\215';
                    break;
                case 232:
                    base = '\241';
                    break;
                case 233:
                    base = '\206';
                    break;
                case 234:
                    base = 'T';
                    break;
                case 235:
                    base = '\267';
                    break;
                case 236:
                    base = 'F';
                    break;
                case 237:
                    base = 'o';
                    break;
                case 238:
                    base = '\311';
                    break;
                case 239:
                    base = '\274';
                    break;
                case 240:
                    base = '\222';
                    break;
                case 241:
                    base = '\353';
                    break;
                case 242:
                    base = '\337';
                    break;
                case 243:
                    base = '\205';
                    break;
                case 244:
                    base = 'z';
                    break;
                case 245:
                    base = 'q';
                    break;
                case 246:
                    base = '\003';
                    break;
                case 247:
                    base = '\372';
                    break;
                case 248:
                    base = '\334';
                    break;
                case 249:
                    base = 'B';
                    break;
                case 250:
                    base = '\345';
                    break;
                case 251:
                    base = '\335';
                    break;
                case 252:
                    base = '\214';
                    break;
                case 253:
                    base = '\216';
                    break;
                case 254:
                    base = '\022';
                    break;
                default:
                    base = 'X';
                    break;
            }
            int bc = base;
            int tgt = bcIndex ^ stringIndex;
            int k1 = tgt & 0xFF;
            int k2 = (tgt & 0xFFFF) >>> 8;
            int low = k1 - bc, high = k2 - bc;
            if (low < 0) {
                low += 256;
            }
            if (high < 0) {
                high += 256;
            }
            for (int pos = 0; pos < charArray.length; pos++) {
                if (pos % 2 == 0) {
                    charArray[pos] = (char) ((int) charArray[pos] ^ low);
                    low = (((low >>> 0x03) | (low << 0x05)) ^ charArray[pos]) & 0xFF;
                } else {
                    charArray[pos] = (char) ((int) charArray[pos] ^ high);
                    high = (((high >>> 0x03) | (high << 0x05)) ^ charArray[pos]) & 0xFF;
                }
            }
            decryptedStrings[idx] = new String(charArray).intern();
        }
        return decryptedStrings[idx];
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    private static final String[] encryptedStrings;

    private static final String[] decryptedStrings;
}
